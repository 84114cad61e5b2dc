package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the steps queued on it on the UI thread, after the step that queues them:
 * ImageLayoutRunnable queues the redraw of the views whose backgrounds it has just set.
 */
public final class UiScheduler {
    /** The scheduler that the image loaders queue their redraw steps on. */
    public static final UiScheduler setAnimationEnabled = new UiScheduler();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void add(Runnable step) {
        handler.post(step);
    }
}
