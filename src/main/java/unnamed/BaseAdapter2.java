package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's RecyclerView adapters, whose rows are AnimatedItem holders.
 */
public abstract class BaseAdapter2 extends RecyclerView.Adapter<AnimatedItem> {
    /** Redraws every row. */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
