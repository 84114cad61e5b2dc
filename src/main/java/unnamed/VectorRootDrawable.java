package unnamed;

/**
 * The root of a vector image, with the alpha (0 to 255) that the whole image is drawn with.
 */
public final class VectorRootDrawable {
    public int rootAlpha = 0xFF;

    public void setRootAlpha(int alpha) {
        rootAlpha = alpha;
    }
}
