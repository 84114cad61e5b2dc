package unnamed;

/**
 * Counts how often a state was reset.
 */
public final class ResettableState {
    public int resets;

    public void reset() {
        resets++;
    }
}
