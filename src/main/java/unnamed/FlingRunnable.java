/*
 * Scrolls a list one step per animation frame, using state shared with MathUtils. While running,
 * it starts the timer on the first frame, stops when the timer has run past fadeStart plus
 * duration or hasMore reports nothing left, and cancels the view's touch once if asked. It then
 * scrolls by a time-based delta and reposts itself for the next frame. The flags running,
 * needsInit and needsCancel are read and cleared here, and utils must also be a ListViewHolder.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

public final class FlingRunnable implements Runnable
{
    public final MathUtils utils;

    public FlingRunnable(final MathUtils utils)
    {
        this.utils = utils;
    }

    public void run()
    {
        // Clearing running stops the loop at the next frame, because this return does not repost.
        if (!this.utils.running)
        {
            return;
        }

        // On the first frame fadeStart is -1, so the finished check below stays false until an end
        // is set.
        if (this.utils.needsInit)
        {
            this.utils.needsInit = false;
            final AnimationTimer startTimer = this.utils.timer;
            final long now = AnimationUtils.currentAnimationTimeMillis();
            startTimer.startTime = now;
            startTimer.fadeStart = -1L;
            startTimer.lastTime = now;
            startTimer.floor = 0.5f;
        }

        final AnimationTimer timer = this.utils.timer;
        final boolean finished = timer.fadeStart > 0 && AnimationUtils.currentAnimationTimeMillis() > timer.fadeStart + timer.duration;

        if (finished || !this.utils.hasMore())
        {
            // Stopping means not reposting, so no further frames run until something posts this
            // again.
            this.utils.running = false;
            return;
        }

        if (this.utils.needsCancel)
        {
            this.utils.needsCancel = false;
            final long time = SystemClock.uptimeMillis();
            // The synthetic ACTION_CANCEL makes the view drop any touch gesture in progress, and
            // it is sent only once per needsCancel.
            final MotionEvent e = MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
            this.utils.view.onTouchEvent(e);
            e.recycle();
        }

        // The start block above sets lastTime to the current time, so this throws only if lastTime
        // was never set.
        if (timer.lastTime == 0)
        {
            throw new RuntimeException("Cannot compute scroll delta before calling start()");
        }

        final long current = AnimationUtils.currentAnimationTimeMillis();
        final float fraction = timer.valueAt(current);

        final long timePassed = current - timer.lastTime;
        // Updating lastTime each frame makes timePassed the gap since the last frame, not since
        // the start.
        timer.lastTime = current;

        // The factor is 4f(1-f), which is 0 at f=0 and f=1 and peaks at 1 when f=0.5; for f=0.25
        // it is 0.75.
        final float interval = fraction * 4.0f + -4.0f * fraction * fraction;
        // For example, 16 ms at f=0.5 with scale 10 gives (int)(16*1*10) = 160 pixels, truncated
        // toward zero.
        final int scroll = (int) (timePassed * interval * timer.scale);

        ((ListViewHolder) this.utils).listView.scrollListBy(scroll);
        ViewCompatWrapper.postOnAnimation(this.utils.view, this);
    }
}
