package unnamed;

/**
 * The root of a drawn header, with the alpha (0 to 255) that the whole of it is drawn with.
 */
public final class ViewHeader {
    public int rootAlpha = 0xFF;

    public int getRootAlpha() {
        return rootAlpha;
    }

    public void setRootAlpha(int alpha) {
        rootAlpha = alpha;
    }
}
