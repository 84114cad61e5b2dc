package unnamed;

/**
 * Counts how many times something was used.
 */
public class UsageTracker {
    public int uses;

    public void track() {
        uses++;
    }
}
