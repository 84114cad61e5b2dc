package unnamed;

/** A task that can be queued and run; it has no work of its own. */
public class QueuedTask implements Runnable {
    @Override
    public void run() {
    }
}
