package unnamed;

/** One layer of a sprite frame: which image it draws, mirrored or not, and at what size. */
public final class FrameEntry {
    public int shaderIndex;
    /** Above 0 when the image is drawn mirrored. */
    public int flip;
    public int width;
    public int height;
}
