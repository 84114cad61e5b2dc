package unnamed;

/**
 * A task waiting to run its action; once cancelled, running it does nothing.
 */
public class PendingTask implements Runnable {
    public Runnable action;
    public boolean cancelled;

    @Override
    public void run() {
        if (!cancelled && action != null) {
            action.run();
        }
    }

    public void cancel() {
        cancelled = true;
    }
}
