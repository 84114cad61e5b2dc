/*
 * Listens to one view's property animation for an item: a cancel sets the view back to full
 * opacity, and the end detaches this listener, removes the item from the animation state and its
 * animatedItems, then calls onFinished.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.Objects;

public final class ViewAnimationListener2 extends AnimatorListenerAdapter {
    public final AnimationState state;
    public final ViewPropertyAnimator animator;
    public final AnimatedItem item;
    public final View view;

    public ViewAnimationListener2(AnimationState state, AnimatedItem item, View view, ViewPropertyAnimator animator) {
        this.state = state;
        this.item = item;
        this.view = view;
        this.animator = animator;
    }

    public final void onAnimationStart(Animator animation) {
        // Only checks that state is non-null, throwing NullPointerException if it is not.
        Objects.requireNonNull(state);
    }

    public final void onAnimationCancel(Animator animation) {
        if (view == null) {
            return;
        }
        view.setAlpha(1.0f);
    }

    public final void onAnimationEnd(Animator animation) {
        if (animator == null) {
            return;
        }
        // Clearing the listener keeps this object from getting callbacks from later animations on
        // the same animator.
        animator.setListener(null);
        if (state == null) {
            return;
        }
        state.remove(item);
        if (state.animatedItems == null) {
            return;
        }
        state.animatedItems.remove(item);
        // onFinished runs only when animatedItems exists, after the item has left both
        // collections.
        state.onFinished();
    }
}
