package unnamed;

/**
 * A drawable that is shown or hidden.
 */
public final class VisibilityDrawable {
    public boolean visible;

    /** Returns true when the visibility changed. */
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = this.visible != visible;
        this.visible = visible;
        return changed;
    }
}
