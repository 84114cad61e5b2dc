package unnamed;

/** Counts the times that what it stands in for was missing. */
public final class AdapterFallback {
    public int missing;

    public void onMissing() {
        missing++;
    }
}
