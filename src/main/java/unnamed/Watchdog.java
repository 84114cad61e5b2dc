package unnamed;

/**
 * Counts its checks.
 */
public final class Watchdog {
    public int checks;

    public void check() {
        checks++;
    }
}
