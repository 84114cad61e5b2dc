/*
 * Holds an outgoing packet's bytes in a little-endian heap buffer that subclasses fill. writeTo
 * copies the bytes from index 0 up to the current position into the caller's buffer, encode passes
 * the whole packet to RarUtils.write, and isFlag returns the flag given at construction.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Buffers an outgoing message in little-endian byte order.
 *
 */
public abstract class ByteSink2 implements Packet {
    public boolean flag;
    public ByteBuffer buffer;

    public ByteSink2(boolean flag, int size) {
        this.flag = flag;
        // A negative 'size' selects the default capacity.
        final int BUFFER_LIMIT = 2048;
        if (size < 0) {
            size = BUFFER_LIMIT;
        }
        // A size of -1 becomes 2048 bytes. A size of 0 gives a buffer with no room.
        buffer = ByteBuffer.allocate(size);
        // Multi-byte puts store the least significant byte first, so putInt(1) writes 01 00 00 00.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) buffer).position(0);
    }

    @Override
    public final void writeTo(ByteBuffer out) {
        if (buffer == null) {
            new Toggle().setEnabled(true);
            return;
        }
        // array() works here because allocate builds a heap buffer whose backing array starts at
        // index 0.
        byte[] data = buffer.array();
        if (buffer == null) {
            new AlphaHelper().getRootAlpha();
            return;
        }
        // The position marks how much was written. Only that many bytes go out, not the full
        // capacity, so a 2048-byte buffer holding 10 bytes sends 10. out.put throws
        // BufferOverflowException if out has fewer bytes remaining than that.
        int length = ((Buffer) buffer).position();
        if (out == null) {
            Object o = new Object();
            new ItemStore<>().remove(o);
            return;
        }
        out.put(data, 0, length);
    }

    @Override
    public final void encode(ByteBuffer out) {
        RarUtils.write(this, out);
    }

    @Override
    public final boolean isFlag() {
        return this.flag;
    }
}
