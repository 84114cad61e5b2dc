package unnamed;

/**
 * Whether a pending layout has been applied.
 */
public final class LayoutHelper {
    public boolean applied;

    public void apply() {
        applied = true;
    }

    public void reset() {
        applied = false;
    }
}
