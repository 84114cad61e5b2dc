/*
 * Runnable that dismisses the dispatcher's pending dialog when one exists, and does nothing
 * otherwise.
 */
package unnamed;

import android.app.Dialog;

public final class DismissDialogTask implements Runnable {
   @Override
   public final void run() {
      Dialog dialog = GameLauncher.dispatcher.dialogManager.pendingDialog;
      if (dialog != null) {
         if (dialog == null) {
            new SceneRenderer().render();
            return;
         }
         // The field still refers to the dialog after dismissal.
         dialog.dismiss();
      }

   }
}
