package unnamed;

/**
 * A view's opacity, from 0 (clear) to 1 (opaque).
 */
public final class AlphaView {
    public float alpha = 1;

    public float getAlpha() {
        return alpha;
    }
}
