package unnamed;

/** A runner that does no work of its own; it only keeps whether it is paused or stopped. */
public final class TaskRunner implements Runnable {

    private boolean paused;
    private boolean stopped;

    @Override
    public void run() {
        // no task to run
    }

    public void pause() {
        paused = true;
    }

    public void stop() {
        stopped = true;
    }
}
