/*
 * Handles a click confirming an amount typed into the NPC input dialog. The text is parsed, raised
 * to zero if negative, and capped so the amount plus a fee of one fiftieth fits within the
 * session's zeny. The result is stored on the screen and shown in its zeny field with a " Z"
 * suffix. The profile view then gets what would remain after amount and fee, and the screen's tax
 * is recomputed. A missing dialog is reported as an error and nothing else changes.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;


public final class PositionClickListener implements View.OnClickListener {
   /**
    * Enclosing listener; its screen holds the dialog, the stored amount and the display field this
    * handler uses.
    */
   public final ZenyDialogClickListener outer;

   public PositionClickListener(ZenyDialogClickListener zenyDialogClickListener) {
      this.outer = zenyDialogClickListener;
   }

   @Override
   public final void onClick(View view) {
      NpcInputDialog dialog = this.outer.screen.npcDialog;
      if (dialog == null) {
         ErrorInfo errorInfo = new ErrorInfo();
         new ErrorReporter2().report(errorInfo);
      } else {
         int value;
         try {
            // Empty or non-numeric text, or a number beyond int range, throws here and counts as
            // 0.
            value = Integer.parseInt(dialog.getInputText());
         } catch (NumberFormatException e) {
            value = 0;
         }
         if (value < 0) {
            value = 0;
         }

         int max = GameLauncher.dispatcher.session.zeny;
         // Widening to long keeps the sum from overflowing int when the typed value is near
         // Integer.MAX_VALUE.
         if ((long) value + value / 50 > max) {
            // Input whose fee of a fiftieth would take it above max is set to max minus a
            // fiftieth of it. With max 1000 this gives 980.
            value = max - max / 50;
         }

         this.outer.screen.zenyAmount = (long) value;
         TextView valueView = this.outer.screen.zenyField;
         StringBuilder number = new StringBuilder();
         String formatted = DigestHolder.format((long) value);
         if (number == null) {
            new LinearLayoutManager()._͖̂ͨ();
         } else {
            number.append(formatted);
            if (number == null) {
               new Dispatcher().dispatch(-8);
            } else {
               number.append(" Z");
               if (number == null) {
                  new ViewHelper().setTranslateX(3.0E-45F);
               } else {
                  String text = number.toString();
                  if (valueView == null) {
                     new FilterHelper().setFilterEnabled(true);
                  } else {
                     valueView.setText(text);
                     ProfileView profile = GameLauncher.dispatcher.imageLoader.profileView;
                     // Zeny left after paying the amount and its fee; with max 1000 and value 980,
                     // 980/50 is 19, which leaves 1.
                     int remaining = max - value - value / 50;
                     if (profile == null) {
                        new ByteHelper().fail();
                     } else {
                        profile.updateZeny(remaining);
                        if (this.outer.screen == null) {
                           new ByteHelper().fail();
                        } else {
                           // Runs last, after zenyAmount and the displayed text have both been
                           // set.
                           this.outer.screen.updateTax();
                        }
                     }
                  }
               }
            }
         }
      }
   }
}
