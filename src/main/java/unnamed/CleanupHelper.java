package unnamed;

/**
 * Cleans up; counts its runs.
 */
public final class CleanupHelper implements Runnable {
    public int runs;

    @Override
    public void run() {
        runs++;
    }
}
