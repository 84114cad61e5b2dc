package unnamed;

/**
 * Counts how often a state was reset.
 */
public final class ResetHandler {
    public int resets;

    public void reset() {
        resets++;
    }
}
