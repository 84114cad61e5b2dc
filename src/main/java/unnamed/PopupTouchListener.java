/*
 * Links a view's touches to its owner PopupHolder's popup, handler and hideTask. It keeps no state
 * of its own, so each event reads those fields fresh from the holder. The event is not consumed,
 * except when the holder has no handler.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;


public final class PopupTouchListener implements View.OnTouchListener {
   public final PopupHolder owner;

   public PopupTouchListener(PopupHolder owner) {
      this.owner = owner;
   }

   // a press inside the showing popup schedules the hide task; lifting the finger cancels it
   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      int action = event.getAction();
      if(event == null) {
         new SceneRenderer().getTranslateX();
         return false;
      }

      int x = (int)event.getX();
      if(event == null) {
         new FadeController().getChangingConfigurations();
         return false;
      }

      int y = (int)event.getY();
      // Action 0 is ACTION_DOWN. The coordinates are view-local and truncated to int, and a press
      // counts as inside only if 0 <= x < width and 0 <= y < height. With a 300 by 200 popup, a
      // press at (120, 50) schedules the hide, while one at (300, 50) does not.
      if(action == 0) {
         PopupWindow popup = this.owner.popup;
         if(popup != null) {
            if(popup == null) {
               new SceneRenderer().setTranslateY(Float.intBitsToFloat(0xfffffffc));
               return false;
            }

            if(popup.isShowing() && x >= 0) {
               PopupWindow widthPopup = this.owner.popup;
               if(widthPopup == null) {
                  new HandlerManager().initializeServiceHandler();
                  return false;
               }

               if(x < widthPopup.getWidth() && y >= 0) {
                  PopupWindow heightPopup = this.owner.popup;
                  if(heightPopup == null) {
                     new LinearLayoutManager()._͖̂ͨ();
                     return false;
                  }

                  if(y < heightPopup.getHeight()) {
                     PopupHolder holder = this.owner;
                     Handler handler = holder.handler;
                     HideRunnable hideTask = holder.hideTask;
                     if(handler == null) {
                        Intent intent = new Intent();
                        new ComponentActivity().onActivityResult(3, -6, intent);
                        return true;
                     }

                     // The hide runs 250 ms later unless an up event removes it first.
                     handler.postDelayed(hideTask, 250L);
                     return false;
                  }
               }
            }
         }
      }

      // Action 1 is ACTION_UP. It removes any pending hide, whether or not the press landed inside
      // the popup.
      if(action == 1) {
         PopupHolder holder = this.owner;
         Handler handler = holder.handler;
         HideRunnable hideTask = holder.hideTask;
         if(handler == null) {
            new PaintHelper().setStrokeAlpha(4e-45F);
            return true;
         }

         handler.removeCallbacks(hideTask);
      }

      return false;
   }
}
