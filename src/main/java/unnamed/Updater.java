package unnamed;

/** Counts the updates asked of it. */
public final class Updater {
    public int updates;

    public void update() {
        updates++;
    }
}
