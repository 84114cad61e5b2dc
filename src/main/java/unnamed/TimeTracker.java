package unnamed;

/**
 * A time in milliseconds that moves forward (or back) by an amount.
 */
public final class TimeTracker {
    public long time;

    public void advance(long millis) {
        time += millis;
    }
}
