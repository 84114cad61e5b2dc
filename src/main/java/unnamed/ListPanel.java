package unnamed;

/** Counts its reloads; reset starts the count again. */
public final class ListPanel {
    public int reloads;

    public void reload() {
        reloads++;
    }

    public void reset() {
        reloads = 0;
    }
}
