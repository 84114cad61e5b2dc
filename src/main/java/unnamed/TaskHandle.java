package unnamed;

/**
 * A handle to a task; cancel marks it cancelled.
 */
public final class TaskHandle {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
