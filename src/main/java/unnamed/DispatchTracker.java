package unnamed;

/**
 * Counts the key events dispatched; reset starts again from 0.
 */
public final class DispatchTracker {
    public int dispatched;

    public void reset() {
        dispatched = 0;
    }
}
