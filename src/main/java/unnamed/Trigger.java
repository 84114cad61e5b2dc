package unnamed;

/**
 * Counts how often it fired.
 */
public final class Trigger {
    public int fired;

    public void fire() {
        fired++;
    }
}
