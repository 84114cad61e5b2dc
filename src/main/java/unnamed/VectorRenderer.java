package unnamed;

/** The alpha of a vector image: the root alpha as 0..255 and the same as a fraction. */
public final class VectorRenderer {
    public int rootAlpha = 0xFF;

    public int getRootAlpha() {
        return rootAlpha;
    }

    public void setRootAlpha(int alpha) {
        rootAlpha = alpha;
    }

    public float getAlpha() {
        return rootAlpha / 255f;
    }

    public void setAlpha(float alpha) {
        rootAlpha = (int) (alpha * 255);
    }
}
