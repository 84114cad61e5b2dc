/*
 * Passes a drawable's schedule and unschedule requests on to an optional target callback and drops
 * them while target is null; invalidation requests are ignored and never passed on.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackDelegate implements Drawable.Callback {

    public Drawable.Callback target;

    @Override
    public void invalidateDrawable(Drawable who) {
        // ignore
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        if (target != null) {
            target.scheduleDrawable(who, what, when);
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        if (target != null) {
            target.unscheduleDrawable(who, what);
        }
    }

}
