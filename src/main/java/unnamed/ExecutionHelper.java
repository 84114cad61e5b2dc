package unnamed;

/** A step that has nothing of its own to do; it only keeps whether it was aborted. */
public final class ExecutionHelper implements Runnable {

    private boolean aborted;

    public void execute() {
        run();
    }

    @Override
    public void run() {
        // no work of its own
    }

    public void abort() {
        aborted = true;
    }

    public void reset() {
        aborted = false;
    }

    public void text() {
    }

    public void ensureCapacity() {
    }

    public void release() {
    }
}
