package unnamed;

/** Counts the times that what it stands in for was missing. */
public final class PagerFallback {
    public int missing;

    public void onMissing() {
        missing++;
    }
}
