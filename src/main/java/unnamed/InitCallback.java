package unnamed;

/**
 * Runs on the UI thread once InitTask has made the new selection and object tables: marks the
 * task done in its flag.
 */
public final class InitCallback implements Runnable {
    public final InitTask task;

    public InitCallback(InitTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.book[0] = true;
    }
}
