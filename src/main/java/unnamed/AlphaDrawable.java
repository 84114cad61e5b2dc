package unnamed;

/**
 * A drawable's alpha, from 0 (clear) to 255 (opaque).
 */
public final class AlphaDrawable {
    public int alpha = 0xFF;

    public int getAlpha() {
        return alpha;
    }
}
