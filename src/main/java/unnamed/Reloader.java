package unnamed;

/** Counts the reloads asked of it. */
public final class Reloader {
    public int reloads;

    public void reload() {
        reloads++;
    }
}
