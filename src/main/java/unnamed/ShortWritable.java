/*
 * Writes one short as an outgoing body; the int given keeps only its low 16 bits, so 70000 becomes
 * 4464.
 */
package unnamed;

import java.nio.ByteBuffer;

/** An outgoing body of one short. */
public final class ShortWritable implements Writable {
    public final short value;

    public ShortWritable(int value) {
        this.value = (short) value;
    }

    @Override
    public void writeFields(ByteBuffer buffer) {
        buffer.putShort(value);
    }
}
