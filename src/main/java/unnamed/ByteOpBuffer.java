/*
 * Writes the given length minus one as a single byte into the inherited buffer and reports opcode
 * 417.
 */
package unnamed;

public final class ByteOpBuffer extends ByteSink2 {
    public ByteOpBuffer(final int length) {
        super(false, 1);
        // A zero length is refused with the NullPointerException that throw null raises.
        if (length == 0) {
            throw null;
        }
        this.buffer.put((byte) (length - 1));
    }

    @Override
    public final short getOpcode() {
        return 417;
    }
}
