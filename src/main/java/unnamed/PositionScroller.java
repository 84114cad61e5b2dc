/*
 * Captures a position and a RecyclerView; when run, it asks that view to smooth-scroll to the
 * position.
 */
package unnamed;


public final class PositionScroller implements Runnable {
    public final int position;
    public final RecyclerView view;

    public PositionScroller(int i, RecyclerView recyclerView) {
        this.position = i;
        this.view = recyclerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RecyclerView recyclerView = this.view;
        int i = this.position;
        // A null view skips the scroll.
        if (recyclerView == null) {
            new AlphaHelper().setAlpha(8.0E-45f);
        } else {
            recyclerView.smoothScrollToPosition(i);
        }
    }
}
