package unnamed;

/** One frame of an action: the sprite layers drawn in it and its attach points. */
public final class AnimFrame {
    public LayerSpec[] layers;
    public Anchor[] points;

    /** A point where another sprite (a head, a weapon) is attached to this frame. */
    public static final class Anchor {
        public float x;
        public float y;
        public int originZ;
    }
}
