/*
 * Handles the end of the fade controller's animator. After a cancel it only clears the flag. After
 * a normal finish it reads the animator's final value: 0 puts the controller in state 0 and calls
 * applyState(0), and any other value puts it in state 2 and calls show().
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Updates the fade controller's state when its animation ends, unless the animation was cancelled.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter
{
	public boolean cancelled = false;

	public final FadeController fade;

	public AnimatorEndListener(FadeController fade)
	{
		this.fade = fade;
	}

	@Override
	public final void onAnimationCancel(Animator animation)
	{
		// Android calls onAnimationEnd after onAnimationCancel, so this flag tells that call to
		// skip the state change.
		cancelled = true;
	}

	@Override
	public final void onAnimationEnd(Animator animation)
	{
		if (cancelled)
		{
			// Cleared here so the next run of the same animator is handled normally.
			cancelled = false;
			return;
		}

		final ValueAnimator fade = this.fade.animator;

		if (fade == null)
			return;

		final Float value = (Float) fade.getAnimatedValue();

		if (value == null)
			return;

		if (value == 0)
		{
			this.fade.state = 0;

			if (this.fade == null)
				return;

			this.fade.applyState(0);
		}
		else
		{
			this.fade.state = 2;

			if (this.fade == null)
				return;

			this.fade.show();
		}
	}
}
