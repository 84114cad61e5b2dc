package unnamed;

/** How fast a scene sprite plays its frames: 1 is its normal pace and 0 holds it still. */
public final class SpriteMotion {
    public float speed = 1.0f;
}
