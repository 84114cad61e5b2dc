package unnamed;

/**
 * Clears the view's pending reference, then refreshes its drawable state.
 */
public final class ViewRefreshTask implements Runnable {

    public final BarterView view;

    public ViewRefreshTask(BarterView barterView) {
        view = barterView;
    }

    @Override
    public final void run() {
        BarterView barterView = view;
        barterView.pending = null;
        if (barterView == null) {
            new Trigger().fire();
            return;
        }
        barterView.drawableStateChanged();
    }
}
