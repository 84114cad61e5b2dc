/*
 * Runnable that acts only once the RecyclerView has finished its first layout and no layout is
 * requested. It then applies pending adapter updates, but requests a layout instead when the view
 * is detached, or marks the layout as deferred while layout is suppressed.
 */
package unnamed;


public final class LayoutRunnable implements Runnable {
    public final RecyclerView recyclerView;

    public LayoutRunnable(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        if (recyclerView.mFirstLayoutComplete
                && !this.recyclerView.isLayoutRequested()) {
            RecyclerView view = this.recyclerView;
            if (!view.mIsAttached) {
                view.requestLayout();
                return;
            }
            if (view.mLayoutSuppressed) {
                view.mLayoutWasDefered = true;
                return;
            }
            view.consumePendingUpdateOperations();
        }
    }
}
