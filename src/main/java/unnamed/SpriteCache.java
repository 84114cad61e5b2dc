package unnamed;

/** Whether the cached sprites are still valid. */
public final class SpriteCache {
    public boolean valid = true;

    public void invalidate() {
        valid = false;
    }
}
