package unnamed;

/**
 * A vector image's root alpha, 0 to 255; 255 is opaque.
 */
public final class VectorImage {
    public int rootAlpha = 255;

    public int getRootAlpha() {
        return rootAlpha;
    }
}
