/*
 * When run, asks the parent of the owner's view to stop intercepting touch events, so the view
 * keeps the current gesture; a view without a parent is left alone.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public final class DisallowInterceptRunnable implements Runnable {
   public final TouchSlopListener owner;

   public DisallowInterceptRunnable(TouchSlopListener owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      View view = this.owner.view;
      if (view == null) { new PaintHelper().setTrimPathStart(Float.intBitsToFloat(0xfffffff8)); return; }
      ViewParent parent = view.getParent();
      if (parent != null) {
         parent.requestDisallowInterceptTouchEvent(true);
      }
   }
}
