package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain holder with no logic; every field starts at zero, false or null.
 */
public final class RecyclerScrollState
{
    public RecyclerView view;
    public int position;
    public boolean pending;
    public int offset;
    public int state;
    /** A prefetch task (PrefetchWorker): due now, the view's scroll distance, the item's distance. */
    public boolean immediate;
    public int distance;
    public int time;
}
