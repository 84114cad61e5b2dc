package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll callbacks that do nothing unless overridden.
 */
public abstract class ScrollListener {

    public ScrollListener() {
    }

    /**
     * Empty defaults let subclasses override only the callbacks they need.
     */
    public void onScrollStateChanged(int newState) {
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
