package unnamed;

/** The item animator listener of a list: it hands finished items back to its RecyclerView. */
public final class ItemAnimatorImpl implements ItemAnimatorListener {
    public RecyclerView recyclerView;
}
