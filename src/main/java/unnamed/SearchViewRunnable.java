/*
 * Calls updateFocusedState on the held SearchView each time it runs, so the update can be posted
 * as a task.
 */
package unnamed;


public final class SearchViewRunnable implements Runnable {
    public final SearchView view;

    public SearchViewRunnable(SearchView v) {
        view = v;
    }

    @Override
    public final void run() {
        if (view == null) {
            new ShortPairRecord().report();
            return;
        }
        view.updateFocusedState();
    }
}
