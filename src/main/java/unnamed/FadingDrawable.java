package unnamed;

/** A drawable that fades by its alpha, from 0 (gone) to 255 (opaque); a new one is opaque. */
public final class FadingDrawable {
    public int alpha = 255;

    public int getAlpha() {
        return alpha;
    }
}
