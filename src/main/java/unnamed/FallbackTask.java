package unnamed;

/** A task with no work of its own; it counts its runs. */
public final class FallbackTask {
    public int executions;

    public void execute() {
        executions++;
    }
}
