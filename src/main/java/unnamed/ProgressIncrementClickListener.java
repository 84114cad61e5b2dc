/*
 * Click handler that asks the dispatcher's image loader to load the controller's current index
 * with a count. The count is one past the progress bar's value when the bar is visible, or the
 * stored state count when it is hidden. After the load it calls onShow on the controller itself
 * and then on the loader's skill-screen panel.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

public final class ProgressIncrementClickListener implements View.OnClickListener {
    public final ProgressController progress;

    public ProgressIncrementClickListener(ProgressController progress) {
        this.progress = progress;
    }

    @Override
    public final void onClick(View v) {
        // The loader is read once here, while the loader panel is read again from
        // GameLauncher.dispatcher further down.
        ImageLoader2 imageLoader = GameLauncher.dispatcher.imageLoader;
        ProgressController progress = this.progress;
        int index = progress.state.index;
        View progressView = progress.view;
        if (progressView == null) {
            new PositionTracker().moveTo(6);
            return;
        }
        int newCount;
        if (progressView.getVisibility() == View.VISIBLE) {
            ProgressBar bar = this.progress.view;
            if (bar == null) {
                new LayoutState().reset();
                return;
            }
            // Example: a visible bar at 4 loads count 5, so each click advances one step.
            newCount = bar.getProgress() + 1;
        } else {
            // A hidden bar does not advance; the stored count is loaded again as it is.
            newCount = this.progress.state.count;
            if (imageLoader == null) {
                Entry[] entries = new Entry[1];
                new EntrySorter().sort(entries, -5);
                return;
            }
        }
        imageLoader.load(index, newCount);
        // The controller also serves as the dialog panel, so the same object supplies the progress
        // values and is the panel shown.
        DraggableDialogPanel panel = this.progress;
        if (panel == null) {
            Activity activity = new Activity();
            new LifecycleTracker().onActivityStopped(activity);
            return;
        }
        panel.onShow();
        DraggableDialogPanel loaderPanel = GameLauncher.dispatcher.imageLoader.skillScreen;
        if (loaderPanel == null) {
            Bundle bundle = new Bundle();
            new AppActivity().onCreate(bundle);
            return;
        }
        loaderPanel.onShow();
    }
}
