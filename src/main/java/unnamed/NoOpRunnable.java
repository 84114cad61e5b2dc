package unnamed;

/**
 * A task that does nothing; queueing it wakes the queue's thread.
 */
public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
