package unnamed;

import java.io.IOException;

/**
 * A source that bytes can be read from one at a time or in blocks.
 */
public interface ByteReader {

    /**
     * Reads the next byte.
     */
    public int read() throws IOException;

    /**
     * Reads data from the reader into the buffer.
     *
     * @param buffer    the buffer to read data into
     * @param position  the position in the buffer to read data into
     * @param amount    the number of bytes to read
     */
    public int read(byte[] buffer, int position, int amount) throws IOException;

    /**
     * Closes this reader.
     */
    public void close() throws IOException;
}
