package unnamed;

/**
 * Bytes loaded into a buffer; reset empties it.
 */
public final class DataBuffer {
    public byte[] data = new byte[0];

    public void load(byte[] bytes) {
        this.data = bytes;
    }

    public void reset() {
        data = new byte[0];
    }
}
