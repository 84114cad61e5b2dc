package unnamed;

/**
 * The body of a TaskQueueThread's thread: runs its loop until the thread is interrupted.
 */
public final class RefreshLoop implements Runnable {
    public final TaskQueueThread owner;

    public RefreshLoop(TaskQueueThread owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            owner.loop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
