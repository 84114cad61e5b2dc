package unnamed;

/**
 * Keeps the selected index.
 */
public final class IndexTracker {
    public int index;

    public void select(int index) {
        this.index = index;
    }
}
