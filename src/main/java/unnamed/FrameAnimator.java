/*
 * Drives an AnimationDrawable's frame index through an ObjectAnimator on its "currentIndex"
 * property, from the first frame to the last, or backwards when reversed. A FrameInterpolator
 * built from the same drawable supplies both the duration and the timing. start, stop and reverse
 * all act on that one animator.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

/**
 * A {@link Transition} implementation that animates an {@link AnimationDrawable}
 * by using an {@link ObjectAnimator}.
 */
public final class FrameAnimator extends Transition {
    public final ObjectAnimator animator;
    public final boolean looping;

    public FrameAnimator(final AnimationDrawable drawable, final boolean reversed, final boolean loop) {
        int frame = drawable.getNumberOfFrames();

        // With 5 frames, forward runs index 0 to 4 and reversed runs 4 to 0.
        int startValue = reversed ? frame - 1 : 0;
        int endValue   = reversed ? 0         : frame - 1;

        FrameInterpolator interpolator = new FrameInterpolator(drawable, reversed);
        ObjectAnimator    objectAnimator    = ObjectAnimator.ofInt(drawable, "currentIndex", startValue, endValue);

        AnimatorUtils.configure(objectAnimator, true);

        objectAnimator.setDuration(interpolator.duration);
        objectAnimator.setInterpolator(interpolator);

        // isLooping reports this flag as given to the constructor.
        looping = loop;
        animator = objectAnimator;
    }

    @Override
    public final boolean isLooping() {
        return looping;
    }

    @Override
    public final void start() {
        animator.start();
    }

    @Override
    public final void stop() {
        // cancel halts the animator where it is, so the drawable keeps whatever frame it last
        // reached.
        animator.cancel();
    }

    @Override
    public final void reverse() {
        animator.reverse();
    }
}
