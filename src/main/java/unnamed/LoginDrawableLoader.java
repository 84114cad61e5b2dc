/*
 * Loads the login screen's button, checkbox and background images, builds state-dependent
 * drawables from them, and hands them to a DrawableBinder. The binder is run through the
 * dispatcher activity's runOnUiThread. That runs it at once when called on the UI thread, and
 * posts it otherwise.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public final class LoginDrawableLoader implements Runnable {
   @Override
   public final void run() {
      // Each three-state button passes its normal, over and press bitmaps in that order, with the
      // last two arguments left null.
      StateListDrawable otpButton = ImageLoader2.createStateList(ImageLoader2.loadBitmap("login_interface\\bt_otp_normal.bmp"),
            ImageLoader2.loadBitmap("login_interface\\bt_otp_over.bmp"),
            ImageLoader2.loadBitmap("login_interface\\bt_otp_press.bmp"), null, null);
      StateListDrawable startButton = ImageLoader2.createStateList(ImageLoader2.loadBitmap("login_interface\\bt_start_normal.bmp"),
            ImageLoader2.loadBitmap("login_interface\\bt_start_over.bmp"),
            ImageLoader2.loadBitmap("login_interface\\bt_start_press.bmp"), null, null);
      Drawable checkboxOff = ImageLoader2.loadBitmap("login_interface\\checkbox_off.bmp");
      Drawable checkboxOn = ImageLoader2.loadBitmap("login_interface\\checkbox_on.bmp");
      StateListDrawable checkbox = new StateListDrawable();
      int[] checkedState = new int[]{android.R.attr.state_checked};
      if (checkbox == null) {
         new StringTable().lookup(-6);
         return;
      }
      // A StateListDrawable uses the first state set that matches. The checked state must
      // therefore be added before the empty default set, which matches every state and would
      // otherwise hide it.
      checkbox.addState(checkedState, checkboxOn);
      int[] defaultState = new int[0];
      if (checkbox == null) {
         Object object = new Object();
         new ObjectWrapper<>().wrap(object);
         return;
      }
      checkbox.addState(defaultState, checkboxOff);
      // The background is a TGA loaded from its path and a separate file name, unlike the bitmap
      // buttons.
      Drawable background = ImageLoader2.loadTga("login_interface\\bg_login.tga", "bg_login.tga");
      StateListDrawable closeButton = ImageLoader2.createStateList(ImageLoader2.loadBitmap("login_interface\\bt_close2_normal.bmp"),
            ImageLoader2.loadBitmap("login_interface\\bt_close2_over.bmp"),
            ImageLoader2.loadBitmap("login_interface\\bt_close2_press.bmp"), null, null);
      Activity activity = GameLauncher.dispatcher;
      // Argument order differs from the loading order: background, start, OTP, checkbox, then
      // close.
      DrawableBinder binder = new DrawableBinder(background, startButton, otpButton, checkbox, closeButton);
      if (activity == null) {
         new ViewAnimator().setPivotY(4.0E-45F);
         return;
      }
      activity.runOnUiThread(binder);
   }
}
