package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * The app's ActionBarOverlayLayout: androidx's, with the top bar and its show and hide animation
 * open to ShowBarRunnable, ActionBarHideTask and ToolbarAnimationListener. The members under
 * hidden names tell no more, so they are plain fields and a method that leaves the layout as it
 * is.
 */
public class ActionBarOverlayLayout extends androidx.appcompat.widget.ActionBarOverlayLayout {
    /** The top action bar that the animations move. */
    public View mActionBarTop;
    public ToolbarAnimationListener mTopAnimatorListener = new ToolbarAnimationListener(this);
    /** The running show animation of the top bar, or null. */
    public ViewPropertyAnimator mCurrentActionBarTopAnimator;
    public View _̽̒̓;
    public Animator.AnimatorListener _͔̀͘;
    public ViewPropertyAnimator _ͬͩͦ;
    public boolean mAnimatingForFling;

    public ActionBarOverlayLayout(Context context) {
        super(context);
    }

    public ActionBarOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stops the running show animation of the top bar, if there is one. */
    public void haltActionBarHideOffsetAnimations() {
        if (mCurrentActionBarTopAnimator != null) {
            mCurrentActionBarTopAnimator.cancel();
        }
    }

    public void _̡̇͜() {
    }
}
