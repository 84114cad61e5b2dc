package unnamed;

import java.nio.ByteBuffer;

/**
 * One ping sample of the ping statistics packet: average, maximum and minimum delay in
 * milliseconds, each a 4-byte int, in the order that the packet gives its own three values.
 */
public final class PingSample {
    public final int avg;
    public final int max;
    public final int min;

    public PingSample(ByteBuffer buffer) {
        this.avg = buffer.getInt();
        this.max = buffer.getInt();
        this.min = buffer.getInt();
    }
}
