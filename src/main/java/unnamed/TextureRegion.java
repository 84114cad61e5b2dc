package unnamed;

/** One image of a sprite, as the renderer uploads it: its size in pixels. */
public final class TextureRegion {
    public int width;
    public int height;
}
