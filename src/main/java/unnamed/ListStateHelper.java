package unnamed;

/**
 * Counts how often a list's state was reset.
 */
public final class ListStateHelper {
    public int resets;

    public void reset() {
        resets++;
    }
}
