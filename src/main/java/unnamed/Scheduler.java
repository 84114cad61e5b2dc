package unnamed;

/** Whether a schedule is running, and the ticks it still waits. */
public final class Scheduler {

    private boolean running;
    private int delay;

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    /** Stops and drops the wait. */
    public void cancel() {
        running = false;
        delay = 0;
    }

    /** Sets the ticks to wait; a negative count waits none. */
    public void delay(int ticks) {
        delay = Math.max(0, ticks);
    }

    /** Ends the wait at once. */
    public void flush() {
        delay = 0;
    }
}
