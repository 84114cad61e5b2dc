/*
 * Data input stream that adds a little-endian int read on top of the big-endian readInt.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LittleEndianInputStream extends DataInputStream {
    public LittleEndianInputStream(InputStream in) {
        super(in);
    }

    // reads a 32-bit int stored in little-endian byte order
    public final int readLittleEndianInt() throws IOException {
        int value = this.readInt();
        // Reverses the four bytes of the big-endian result. Example: stream bytes 11 22 33 44 are
        // read as 0x11223344 and returned as 0x44332211.
        return (value << 24 | (value & '\uff00') << 8 | (value & 16711680) >>> 8) | (value & -16777216) >>> 24;
    }
}
