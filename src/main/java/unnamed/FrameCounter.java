package unnamed;

/**
 * Counts frames; tick adds one.
 */
public final class FrameCounter {
    public int frames;

    public void tick() {
        frames++;
    }
}
