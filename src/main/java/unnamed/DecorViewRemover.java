/*
 * When run, takes the holder's activity, removes its joystickView from the window's decor view,
 * and then runs the holder's task.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import org.keplerproject.luajava.CPtr;

/**
 * Detaches the activity's gameView from the window's decor view, then runs the holder's task.
 */
public final class DecorViewRemover implements Runnable {
    public final OverlayHolder holder;

    public DecorViewRemover(OverlayHolder maxTextureSizeTask) {
        this.holder = maxTextureSizeTask;
    }

    @Override
    public final void run() {
        long j;
        Activity activity = this.holder.queue;
        if (activity == null) {
            new CPtr().getPeer();
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            new ErrorReporter2().report(0);
            return;
        }
        ViewGroup viewGroup = (ViewGroup) window.getDecorView();
        // holder.queue must be a Dispatcher as well as an Activity; otherwise this cast throws
        // ClassCastException.
        View view = ((Dispatcher) this.holder.queue).joystickView;
        if (viewGroup == null) {
            new PaintHelper().getTrimPathEnd();
            return;
        }
        viewGroup.removeView(view);
        System.currentTimeMillis();
        j = this.holder.delay;
        // The task runs after the view is removed, and only when the activity, window and decor
        // view were all available.
        this.holder.task.run();
    }
}
