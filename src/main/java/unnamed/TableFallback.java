package unnamed;

/**
 * What runs when the string table is missing: it records that it was.
 */
public final class TableFallback {
    public boolean missing;

    public void onMissing() {
        missing = true;
    }
}
