/*
 * Runnable that carries a progress value and, when run, sets it on the progress bar of the
 * dispatcher's image loader.
 */
package unnamed;

import android.app.Activity;
import android.widget.ProgressBar;

public final class ProgressBarUpdater implements Runnable {

    public final Dispatcher dispatcher;
    public final int progress;

    public ProgressBarUpdater(final Dispatcher dispatcher, final int progress) {
        this.dispatcher = dispatcher;
        this.progress = progress;
    }

    @Override
	public void run() {
        // The bar is looked up at run time, not at construction; if none exists yet, the value is
        // dropped.
        final ProgressBar bar = this.dispatcher.imageLoader.progressBar;
        if (bar == null) {
            return;
        }
        if (bar == null) {
            final Activity activity = new Activity();
            new LifecycleTracker().onActivityResumed(activity);
            return;
        }
        bar.setProgress(this.progress);
    }
}
