package unnamed;

import java.util.Arrays;

/** A vector icon's drawing state: its root alpha, whether it shows, and its view state. */
public final class VectorIcon {
    public int rootAlpha = 255;
    public boolean visible = true;
    public int[] state = new int[0];

    public void setRootAlpha(int alpha) {
        this.rootAlpha = alpha;
    }

    public int getRootAlpha() {
        return rootAlpha;
    }

    /** Nothing animates between states, so there is nothing to finish. */
    public void jumpToCurrentState() {
    }

    /** Takes the new state; true when it differs from the old one. */
    public boolean onStateChange(int[] state) {
        boolean changed = !Arrays.equals(this.state, state);
        this.state = state;
        return changed;
    }

    /** Shows or hides the icon; true when that changes it. */
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = this.visible != visible;
        this.visible = visible;
        return changed;
    }
}
