package unnamed;

/** An action with no work of its own; it counts how often it was performed. */
public final class EmptyAction {
    public int performed;

    public void perform() {
        performed++;
    }
}
