package unnamed;

/** Work put off until later; a new task holds no work, so executing it does nothing. */
public final class DeferredTask {
    public void execute() {
    }
}
