package unnamed;

/** Bytes kept for building quads; readBytes copies them out into a buffer, as many as fit. */
public final class QuadCache {
    public byte[] data = new byte[0];

    public void readBytes(byte[] buffer) {
        System.arraycopy(data, 0, buffer, 0, Math.min(data.length, buffer.length));
    }
}
