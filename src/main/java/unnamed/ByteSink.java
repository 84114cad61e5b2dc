package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * A growing run of bytes. The Lua value and chunk writers build their text in it; as a packet it
 * carries those bytes, and as a handler it keeps the body of the packet it handled in
 * {@link #data}.
 */
public class ByteSink extends OpcodePacket {

    /** Id of the packet that carries the server's name. */
    public static final short SERVER_NAME = 0x1300;

    /** Body of the packet last handled. */
    public byte[] data;
    private byte[] bytes = new byte[64];
    private int size;

    public ByteSink() {
    }

    /** An empty sink; the code names the text's character set, the second argument is unused. */
    public ByteSink(int charset, Object unused) {
    }

    /** The packet that tells the server which server entry the client chose. */
    public ByteSink(String serverName) {
        opcode = SERVER_NAME;
        write(DigestHolder.encode(serverName, 3, true));
    }

    public final void write(byte[] b) {
        ensure(size + b.length);
        System.arraycopy(b, 0, bytes, size, b.length);
        size += b.length;
    }

    public final void writeByte(byte b) {
        ensure(size + 1);
        bytes[size++] = b;
    }

    /** Replaces every occurrence of target, scanning left to right, with replacement. */
    public final void replace(byte[] target, byte[] replacement) {
        if (target.length == 0) {
            return;
        }
        byte[] old = toByteArray();
        size = 0;
        int i = 0;
        while (i < old.length) {
            if (i + target.length <= old.length
                    && Arrays.equals(old, i, i + target.length, target, 0, target.length)) {
                write(replacement);
                i += target.length;
            } else {
                writeByte(old[i++]);
            }
        }
    }

    public final byte[] toByteArray() {
        return Arrays.copyOf(bytes, size);
    }

    /** Nothing to release; the bytes stay readable. */
    public final void close() {
    }

    private void ensure(int capacity) {
        if (capacity > bytes.length) {
            bytes = Arrays.copyOf(bytes, Math.max(capacity, bytes.length * 2));
        }
    }

    /** Keeps the packet's body in data. */
    @Override
    public void handle(ByteBuffer buffer, int length, boolean skip, int flags) {
        data = new byte[buffer.remaining()];
        buffer.get(data);
    }

    @Override
    public final boolean isVariableLength() {
        return true;
    }

    @Override
    public final void writeBody(ByteBuffer buffer) {
        buffer.put(bytes, 0, size);
    }
}
