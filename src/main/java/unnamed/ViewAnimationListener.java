/*
 * Tracks one AnimatedItem's view animation through AnimationState. On cancel, each axis with a
 * nonzero delta has its translation reset to 0. On end, the listener detaches itself from the
 * animator, tells the state the item was removed, takes the item out of animatingItems and calls
 * finish. Start only checks that a state exists.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimationListener
extends AnimatorListenerAdapter {
    public final AnimationState animationState;
    public final AnimatedItem item;
    /**
     * Only whether this is nonzero matters here: it decides whether cancel resets the X
     * translation. deltaY does the same for Y.
     */
    public final int deltaX;
    public final View view;
    public final int deltaY;
    public final ViewPropertyAnimator propertyAnimator;

    public ViewAnimationListener(AnimationState animationState, AnimatedItem animatedItem, int n2, View view, int n3, ViewPropertyAnimator viewPropertyAnimator) {
        this.animationState = animationState;
        this.item = animatedItem;
        this.deltaX = n2;
        this.view = view;
        this.deltaY = n3;
        this.propertyAnimator = viewPropertyAnimator;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // reset any translation that was being animated
        if (this.deltaX != 0) {
            if (this.view == null) {
                Activity activity = new Activity();
                new ActivityCallbacks2().onActivityResumed(activity);
                return;
            }
            this.view.setTranslationX(0.0f);
        }
        // The axes are checked separately, so a diagonal move with both deltas nonzero resets both
        // translations.
        if (this.deltaY != 0) {
            if (this.view == null) {
                Object object = new Object();
                new SceneRenderer().onViewDetached(object);
                return;
            }
            this.view.setTranslationY(0.0f);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (this.propertyAnimator == null) {
            Activity activity = new Activity();
            new ActivityCallbacks3().onActivityResumed(activity);
            return;
        }
        // Detaching the listener stops this callback from firing again when the same animator runs
        // a later animation.
        this.propertyAnimator.setListener(null);
        if (this.animationState == null) {
            new PaintHelper().getStrokeWidth();
        } else {
            // The state hears of the removal first. The item then leaves animatingItems, and
            // finish runs last, after the set has shrunk.
            this.animationState.onItemRemoved(this.item);
            if (this.animationState.animatingItems == null) {
                new IconDrawableState().getChangingConfigurations();
                return;
            }
            Object object = this.item;
            this.animationState.animatingItems.remove(object);
            if (this.animationState == null) {
                new PaintHelper().getStrokeWidth();
                return;
            }
            this.animationState.finish();
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (this.animationState == null) {
            // Throwing null raises a NullPointerException, so a listener without a state fails as
            // soon as the animation starts.
            throw null;
        }
    }
}
