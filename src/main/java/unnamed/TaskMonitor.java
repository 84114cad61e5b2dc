package unnamed;

/**
 * Whether a monitored task is running.
 */
public final class TaskMonitor {
    public boolean running;

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
