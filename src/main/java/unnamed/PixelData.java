package unnamed;

/**
 * The pixels of one image file of the client data: its path, its key in the caches, the bytes once
 * read, and how many readers wait for them (the cache task reads the file while that is above 0).
 */
public final class PixelData {
    public String path;
    public String key;
    public byte[] data;
    public int pending;
}
