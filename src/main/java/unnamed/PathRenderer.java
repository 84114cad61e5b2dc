package unnamed;

/** The alpha of a path's renderer: the root alpha as 0..255 and the same as a fraction. */
public final class PathRenderer {
    public int rootAlpha = 0xFF;

    public void setRootAlpha(int alpha) {
        rootAlpha = alpha;
    }

    public void setAlpha(float alpha) {
        rootAlpha = (int) (alpha * 255);
    }
}
