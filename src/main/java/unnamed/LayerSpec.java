package unnamed;

/** One layer of a frame: which sprite image it draws, and where and how. */
public final class LayerSpec {
    /** Above 0 when spriteIndex counts the ARGB images rather than the paletted ones. */
    public int argb;
    public int spriteIndex;
    public float pivotX;
    public float pivotY;
    public float scaleX;
    public float scaleY;
    public int mirrorX;
    public float rotation;
    public int tint;
}
