package unnamed;

/** A task with no work of its own; it counts its runs. */
public final class BackgroundTask implements Runnable {
    public int runs;

    @Override
    public void run() {
        runs++;
    }
}
