package unnamed;

/**
 * A TGA image as TgaDecoder reads it: the header's type, size, depth and row order, and the
 * pixel bytes (null when the image type has no supported pixel data).
 */
public final class BufferState {
    /** 2 uncompressed RGB, 3 uncompressed grey, 10 run-length RGB; others are not read. */
    public byte imageType;
    public int width;
    public int height;
    public int bitsPerPixel;
    /** 1 while the rows are stored top first and still have to be flipped. */
    public int flipVertically;
    public byte[] pixels;

    /** Back to an empty image. */
    public void reset() {
        imageType = 0;
        width = 0;
        height = 0;
        bitsPerPixel = 0;
        flipVertically = 0;
        pixels = null;
    }
}
