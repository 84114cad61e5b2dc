package unnamed;

/**
 * Whether a wrapped drawable is visible. setVisible returns whether that changed.
 */
public final class WrapperDrawable {
    public boolean visible = true;

    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = this.visible != visible;
        this.visible = visible;
        return changed;
    }

    /** A drawable with no animation has no state to jump to. */
    public void jumpToCurrentState() {
    }
}
