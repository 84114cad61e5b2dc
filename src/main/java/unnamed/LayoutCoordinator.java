package unnamed;

/**
 * Tracks whether a layout is out of date; invalidate marks it so.
 */
public class LayoutCoordinator {
    public boolean invalid;

    public void invalidate() {
        invalid = true;
    }
}
