/*
 * Animates an action bar overlay's top view back to translationY 0. It first halts any running
 * hide-offset animation, then animates with the layout's top listener and stores the animator on
 * the layout as the current top animator.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;


public final class ShowBarRunnable implements Runnable {
   public final ActionBarOverlayLayout layout;

   public ShowBarRunnable(ActionBarOverlayLayout layout) {
      this.layout = layout;
   }

   @Override
   public final void run() {
      if (this.layout == null) {
         Activity activity = new Activity();
         new ActivityCallbacks2().onActivityStarted(activity);
      } else {
         // Halting first keeps a running hide animation from moving the bar at the same time as
         // the new one.
         this.layout.haltActionBarHideOffsetAnimations();
         ActionBarOverlayLayout overlayLayout = this.layout;
         View actionBarTop = overlayLayout.mActionBarTop;
         if (actionBarTop == null) {
            Activity activity = new Activity();
            new ActivityCallbacks3().onActivityPostResumed(activity);
         } else {
            ViewPropertyAnimator animator = actionBarTop.animate();
            if (animator == null) {
               new ErrorReporter().log();
            } else {
               animator = animator.translationY(0.0F);
               ToolbarAnimationListener listener = this.layout.mTopAnimatorListener;
               if (animator == null) {
                  Bundle bundle = new Bundle();
                  new ComponentActivity().onCreate(bundle);
               } else {
                  // The animator returned by setListener is stored as the layout's current top
                  // animator.
                  overlayLayout.mCurrentActionBarTopAnimator = animator.setListener(listener);
               }
            }
         }
      }

   }
}
