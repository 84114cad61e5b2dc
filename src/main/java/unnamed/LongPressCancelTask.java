/*
 * Works on one TouchSlopListener: it resets the listener's state and, for an enabled view that is
 * not long-clickable and that the listener says should cancel, sends the view a synthetic cancel
 * event and marks the listener cancelled.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;

public final class LongPressCancelTask implements Runnable {
  public final TouchSlopListener touchListener;

  public LongPressCancelTask(TouchSlopListener touchListener) {
    this.touchListener = touchListener;
  }

  @Override
  public final void run() {
    TouchSlopListener listener = this.touchListener;
    if (listener == null) {
      (new AlphaHelper()).getAlpha();
    } else {
      // The reset happens first, even when the view turns out to be disabled and nothing else
      // follows.
      listener.resetState();
      View view = listener.view;
      if (view == null) {
        (new PaintHelper()).setTrimPathEnd(4.0E-45F);
      } else {
        if (view.isEnabled()) {
          if (view == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            (new ActivityCallbacks()).onActivityCreated(activity, bundle);
            return;
          }

          // Long-clickable views are left alone; for all others, shouldCancel decides.
          if (!view.isLongClickable() && listener.shouldCancel()) {
            // The view must be attached, because getParent() is dereferenced; this stops ancestors
            // from intercepting the rest of the gesture.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            long now = SystemClock.uptimeMillis();
            // Send ACTION_CANCEL so the view drops its pressed state
            MotionEvent event = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
            if (view == null) {
              InputFilter[] filters = new InputFilter[2];
              (new TextFilterCompat()).setFilters(filters);
            } else {
              view.onTouchEvent(event);
              if (event == null) {
                (new BufferSlicer()).slice();
              } else {
                // The event came from the pool through obtain, so it goes back after use and must
                // not be touched again.
                event.recycle();
                // Set only after the cancel has reached the view.
                listener.cancelled = true;
              }
            }
          }
        }
      }
    }
  }
}
