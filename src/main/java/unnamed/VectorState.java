package unnamed;

/** A vector image's state: its root alpha, 0..255. */
public final class VectorState {
    public int rootAlpha = 0xFF;

    public int getRootAlpha() {
        return rootAlpha;
    }
}
