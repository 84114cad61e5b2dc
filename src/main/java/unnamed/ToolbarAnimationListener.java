/*
 * Resets the overlay layout's animation state once a toolbar animation stops. It sets one layout
 * field to null and mAnimatingForFling to false.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;


public final class ToolbarAnimationListener extends AnimatorListenerAdapter {

	public final ActionBarOverlayLayout layout;

	public ToolbarAnimationListener(ActionBarOverlayLayout layout) {
		this.layout = layout;
	}

	/**
	 * Cancellation takes the same reset as a normal end, so an interrupted animation leaves the
	 * layout no longer marked as flinging.
	 */
	@Override
	public final void onAnimationCancel(Animator animation) {
		layout._ͬͩͦ = null;
		layout.mAnimatingForFling = false;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		layout._ͬͩͦ = null;
		layout.mAnimatingForFling = false;
	}

}
