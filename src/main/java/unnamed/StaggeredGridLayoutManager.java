package unnamed;

/**
 * The app's StaggeredGridLayoutManager: androidx's, with the member that LayoutRefreshTask runs
 * under a hidden name. The name tells no more, so it leaves the manager as it is.
 */
public class StaggeredGridLayoutManager extends androidx.recyclerview.widget.StaggeredGridLayoutManager {
    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public void checkForGaps() {
    }
}
