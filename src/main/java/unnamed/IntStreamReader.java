/*
 * Range decoder over a byte stream: the first byte must be zero, the next four seed code, and
 * range starts with all bits set.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class IntStreamReader extends RangeDecoderBase {
    public IntStreamReader(InputStream stream) throws IOException {
        this.input = new DataInputStream(stream);
        if (this.input.readUnsignedByte() != 0) {
            throw new LzmaCorruptException();
        }
        this.code = this.input.readInt();
        this.range = -1;
    }

    @Override
    public void normalize() throws IOException {
        // When range's top byte is zero, shifts one more input byte into code and multiplies range
        // by 256, keeping range at 2^24 or more.
        if ((this.range & -16777216) == 0) {
            int newCode = this.code << 8;
            this.code = newCode | this.input.readUnsignedByte();
            this.range <<= 8;
        }
    }

    public final DataInputStream input;
}
