package unnamed;

/** Counts the missing objects reported to it. */
public final class NullObjectReporter {
    public int reports;

    public void report() {
        reports++;
    }
}
