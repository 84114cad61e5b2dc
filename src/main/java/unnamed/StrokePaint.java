package unnamed;

/**
 * A paint's stroke width in pixels.
 */
public final class StrokePaint {
    public float strokeWidth;

    public float getStrokeWidth() {
        return strokeWidth;
    }
}
