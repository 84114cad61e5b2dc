package unnamed;

/**
 * How a popup panel is laid out: locked while it mustn't change, applied once it has been laid
 * out again.
 */
public final class PanelState {
    public boolean locked;
    public boolean applied;

    public void apply() {
        applied = true;
    }
}
