/*
 * Runnable that, when run, has the given StaggeredGridLayoutManager check its layout for gaps, so
 * the check can be posted to happen later.
 */
package unnamed;


public final class LayoutRefreshTask implements Runnable
{
    public final StaggeredGridLayoutManager layoutManager;

    public LayoutRefreshTask(final StaggeredGridLayoutManager layoutManager) {
        super();
        this.layoutManager = layoutManager;
    }

    @Override
    public final void run() {
        final StaggeredGridLayoutManager layoutManager = this.layoutManager;
        if (layoutManager == null) {
            new ErrorReporter2().report();
            return;
        }
        layoutManager.checkForGaps();
    }
}
