package unnamed;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The scroll bars drawn over a RecyclerView: which of them show, where their thumbs are, and
 * their state (0 hidden, 1 visible, 2 dragged), which the fade animator moves between. Each
 * change redraws the list.
 */
public final class FadeController {
    public RecyclerView recycler;
    public int width;
    public int height;
    public int minThumbSize;
    public boolean verticalVisible;
    public boolean horizontalVisible;
    public int verticalOffset;
    public int verticalThumbLength;
    public int horizontalOffset;
    public int horizontalThumbLength;
    public int state;
    public final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);

    public void setState(int state) {
        this.state = state;
        show();
    }

    /** Settles the bars in the state that the fade ended in. */
    public void applyState(int state) {
        setState(state);
    }

    /** Redraws the list, so the bars show as they are now. */
    public void show() {
        if (recycler != null) {
            recycler.invalidate();
        }
    }

    /** The bars hold no configuration-dependent resources. */
    public int getChangingConfigurations() {
        return 0;
    }
}
