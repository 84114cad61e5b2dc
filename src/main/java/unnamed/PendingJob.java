package unnamed;

/** A job that is pending until it is cancelled. */
public final class PendingJob {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
