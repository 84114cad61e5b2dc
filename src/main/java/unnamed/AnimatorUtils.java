package unnamed;

import android.animation.ObjectAnimator;

/** Settings for the drawable transitions' animators. */
public final class AnimatorUtils {

    private AnimatorUtils() {
    }

    /** With autoCancel, starting the animator cancels any other running on the same property. */
    public static void configure(ObjectAnimator animator, boolean autoCancel) {
        animator.setAutoCancel(autoCancel);
    }
}
