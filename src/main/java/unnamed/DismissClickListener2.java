/*
 * Click handler that dismisses the Dialog held in its RespawnDialog's dialog field. The field is
 * read at click time, so whichever dialog is assigned when the click happens is the one closed.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
   public final RespawnDialog owner;

   public DismissClickListener2(RespawnDialog owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      Dialog dialog = this.owner.dialog;
      if (dialog == null) {
         new StateHelper().isStateful();
         return;
      }

      dialog.dismiss();
   }
}
