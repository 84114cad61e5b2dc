package unnamed;

/**
 * The head of a ground (GND) file: the magic "GRGN" (raw), two version bytes (body), the size in
 * cells and the size of one cell (scale).
 */
public final class GroundHeader {
    public final byte[] raw = new byte[4];
    public final byte[] body = new byte[2];
    public int width;
    public int height;
    public float scale;
}
