package unnamed;

/**
 * A flag that is raised once something happened.
 */
public final class SignalFlag {
    public boolean raised;

    public void raise() {
        raised = true;
    }
}
