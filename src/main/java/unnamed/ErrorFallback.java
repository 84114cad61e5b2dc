package unnamed;

/**
 * What runs when an exception to log is missing: it counts how often.
 */
public final class ErrorFallback {
    public int count;

    public void handle() {
        count++;
    }
}
