package unnamed;

/**
 * The accessibility delegate of a RecyclerView as its items' delegates see it: the view, and
 * whether the item delegates are to stand aside (recycled) and leave each event to the default
 * handling.
 */
public class RecyclerHolder {
    public final RecyclerView recyclerView;
    public boolean recycled;

    public RecyclerHolder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public boolean isRecycled() {
        return recycled;
    }
}
