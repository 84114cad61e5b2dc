package unnamed;

import java.nio.ByteBuffer;

public final class FrameData {
    public float left;
    public float top;
    public float right;
    public float bottom;
    public int index;
    public int delay;
    public int count;

    /**
     * Reads four floats, then three ints, 28 bytes in the buffer's byte order.
     */
    public FrameData (ByteBuffer buffer) {
        this.left = buffer.getFloat();
        this.top = buffer.getFloat();
        this.right = buffer.getFloat();
        this.bottom = buffer.getFloat();
        this.index = buffer.getInt();
        this.delay = buffer.getInt();
        this.count = buffer.getInt();
    }
}
