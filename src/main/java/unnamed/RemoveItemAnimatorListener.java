/*
 * Finishes the removal of one animated item when its view's animation ends: the view is restored
 * and the item is handed back to the shared AnimationState, which drops it from its list.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.Objects;

public final class RemoveItemAnimatorListener extends AnimatorListenerAdapter {
  public final View view;
  public final AnimatedItem item;
  public final AnimationState animationState;
  public final ViewPropertyAnimator animator;

  public RemoveItemAnimatorListener(
      AnimationState animationState,
      AnimatedItem item,
      ViewPropertyAnimator animator,
      View view) {
    this.animationState = animationState;
    this.item = item;
    this.animator = animator;
    this.view = view;
  }

  @Override
  public final void onAnimationStart(Animator animation) {
    Objects.requireNonNull(animationState);
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    // Clearing the listener keeps a later animation on the same ViewPropertyAnimator from calling
    // back into this one.
    animator.setListener(null);
    if (this.view == null) {
      throw null;
    }
    // Alpha is reset to full so the view is visible when reused.
    this.view.setAlpha(1.0f);

    this.animationState.endAnimation(this.item);
    this.animationState.items.remove(this.item);
    this.animationState.finish();
  }
}
