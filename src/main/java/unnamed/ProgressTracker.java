package unnamed;

/** Counts steps of progress. */
public final class ProgressTracker {
    public int progress;

    public void advance() {
        progress++;
    }
}
