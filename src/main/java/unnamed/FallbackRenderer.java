package unnamed;

/** Counts the fallback renders asked of it. */
public final class FallbackRenderer {
    public int renders;

    public void renderFallback() {
        renders++;
    }
}
