package unnamed;

/**
 * Renders frames; it holds none, so render() draws nothing.
 */
public final class FrameRenderer {
    public void render() {
    }
}
