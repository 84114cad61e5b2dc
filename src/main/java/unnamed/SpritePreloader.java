package unnamed;

/** Item sprites wanted soon, such as a dropped item's. */
public final class SpritePreloader {
    private SpritePreloader() {
    }

    /**
     * The dropped item is drawn once its unit is queued, and it loads its sprite then; nothing is
     * loaded ahead of that here.
     */
    public static void preload(Object item) {
    }
}
