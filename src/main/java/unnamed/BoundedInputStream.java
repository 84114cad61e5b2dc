/*
 * Reads the bytes of a RandomAccessFile between start and end as an InputStream, seeking to its
 * own position before each read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/** Reads the bytes of a file from start up to end, and no further. */
public final class BoundedInputStream extends InputStream {
    public final RandomAccessFile source;
    public final long end;
    public long position;

    public BoundedInputStream(RandomAccessFile source, long start, long end) {
        this.source = source;
        this.position = start;
        this.end = end;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        // Masking with 0xff gives 0 to 255, so a byte of 0xff is not taken for -1, the end of the
        // stream.
        return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (position >= end) {
            return -1;
        }
        // Caps len at the bytes left: asking for 4096 with 100 left reads 100.
        len = (int) Math.min(len, end - position);
        source.seek(position);
        int n = source.read(b, off, len);
        if (n > 0) {
            position += n;
        }
        return n;
    }
}
