package unnamed;

/**
 * Keeps a position that can be moved to.
 */
public final class PositionTracker {
    public int position;

    public void moveTo(int position) {
        this.position = position;
    }
}
