package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputFilter;

/**
 * Shows a cancelable alert saying the master-server connection was lost. It builds on
 * GameLauncher.dispatcher, so run it on the thread that owns that context's window.
 */
public final class DisconnectDialog implements Runnable {
   @Override
   public final void run() {
      AlertDialog.Builder builder = new AlertDialog.Builder(GameLauncher.dispatcher);
      // the null guards below never fire; the builder is always non-null
      if(builder == null) {
         InputFilter[] filters = new InputFilter[4];
         new TextFilterCompat().setRecycleSiblings(filters);
         return;
      }
      builder.setMessage("Disconnected from master-server");

      if(builder == null) {
         new PaintHelper().getFillAlpha();
         return;
      }
      // The back key can dismiss the dialog, and dismissing it that way triggers the cancel
      // listener set below.
      builder.setCancelable(true);

      DisconnectCancelListener cancelListener = new DisconnectCancelListener();
      if(builder == null) {
         new CompatReportErrorAdapter().printNativeError();
         return;
      }
      builder.setOnCancelListener(cancelListener);

      if(builder == null) {
         Activity activity = new Activity();
         new ActivityCallbacks3().onActivityPreStopped(activity);
         return;
      }
      builder.show();
   }
}
