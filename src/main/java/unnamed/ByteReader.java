package unnamed;

/**
 * A source that bytes can be read from one at a time or in blocks.
 */
public interface ByteReader {

    /**
     * Reads the next byte.
     */
    public int read();

    /**
     * Reads data from the reader into the buffer.
     *
     * @param buffer    the buffer to read data into
     * @param position  the position in the buffer to read data into
     * @param amount    the number of bytes to read
     */
    public int read(byte[] buffer, int position, int amount);

    /**
     * Closes this reader.
     */
    public void close();
}
