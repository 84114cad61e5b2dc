package unnamed;

/** Told of changes to a list adapter's items; each change that nothing needs is ignored. */
public abstract class AdapterObserverBase {
    public void onChanged() {
    }

    public void onItemRangeInserted(int position) {
    }

    public void onItemRangeRemoved(int position) {
    }

    public void onItemRangeChanged(int position) {
    }
}
