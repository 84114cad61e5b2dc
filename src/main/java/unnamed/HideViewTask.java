/*
 * Runnable that hides the loader's view when it runs, if the loader has one; GONE removes the view
 * from layout as well as from drawing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class HideViewTask implements Runnable {
    public final ImageLoader2 loader;

    public HideViewTask(ImageLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        // The view is read when the task runs, not when the task is created.
        ImageLoader2 listener = this.loader;
        if (listener.view != null) {
            listener.view.setVisibility(View.GONE);
            return;
        }
        Activity activity = new Activity();
        ActivityCallbacks2 lifecycle = new ActivityCallbacks2();
        lifecycle.onActivityStarted(activity);
    }
}
