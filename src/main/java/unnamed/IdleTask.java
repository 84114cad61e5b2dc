package unnamed;

/** A task with no work of its own; it counts its runs. */
public final class IdleTask {
    public int runs;

    public void run() {
        runs++;
    }
}
