package unnamed;

/** Counts ticks until it is stopped. */
public final class Ticker {

    private int ticks;
    private boolean stopped;

    /** Counts one tick, unless stopped. */
    public void tick() {
        if (!stopped) {
            ticks++;
        }
    }

    public void stop() {
        stopped = true;
    }
}
