package unnamed;

/** One drawn image of a sprite; the cache keeps a sprite while any of its images is in use. */
public final class SpriteFrame {
    public int useCount;
    public int refCount;
}
