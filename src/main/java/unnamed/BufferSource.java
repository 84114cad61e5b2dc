package unnamed;

/** A connection's read buffer: the bytes read and not yet handled, up to its capacity. */
public final class BufferSource {
    public final byte[] data;
    /** How many bytes of data hold what was read. */
    public int length;

    public BufferSource(int capacity) {
        this.data = new byte[capacity];
    }
}
