/*
 * Runnable that looks up a bitmap in the shared BitmapCache by the holder's gear id. It pairs that
 * bitmap with this task in a BitmapApplyRunnable and posts it to the dispatcher given at
 * construction.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

public final class BitmapLoadTask4
    implements Runnable
{
    public BitmapLoadTask4(ImageHolder imageHolder, Dispatcher mainHandler, String uri)
    {
        holder = imageHolder;
        queue =mainHandler;
        this.name = uri;
    }

    @Override
    public final void run() {
        BitmapCache app = GameLauncher.bitmapCache;
        int id = holder.gear.id;
        if (app == null) {
            int[] states = new int[3];
            new StateDrawable().onStateChange(states);
            return;
        }
        // The cache lookup runs on whatever thread runs this task. Applying the result is left to
        // the posted runnable.
        Bitmap b =app.getBitmap(id);
        Dispatcher dispatcher = queue;
        BitmapApplyRunnable applyRunnable = new BitmapApplyRunnable(this, b);
        if (dispatcher == null) {
            Activity activity = new Activity();
            new ActivityTracker().onActivityPreStopped(activity);
            return;
        }
        dispatcher.post(applyRunnable);
    }

    public final ImageHolder holder;

    public final Dispatcher queue;

    public final String name;

}
