package unnamed;

/**
 * Counts how often a state was reset.
 */
public final class ResetHelper {
    public int resets;

    public void reset() {
        resets++;
    }
}
