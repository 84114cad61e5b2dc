/*
 * Runnable that refreshes the renderer atlas on the shared selection controller's surface, logging
 * audio errors instead of letting them escape.
 */
package unnamed;

import android.app.Activity;

public final class CriticalAttackTask implements Runnable {
   @Override
   public final void run() {
      // Refreshes the renderer's atlas on the surface. An AudioException is only logged with
      // its message; any other exception propagates.
      try {
         // Reads the static selection afresh on each run, so it acts on whatever controller is
         // current when the task executes.
         TouchController controller = GameLauncher.selection;
         controller.surface.refresh(controller.renderer.atlas, false);
      } catch (AudioException exception) {
         StringBuilder builder = EnumLookupUtils.createBuilder("Critical Attack error ");
         if (exception == null) {
            new PaintHelper().getFillAlpha();
            return;
         }
         String message = exception.getMessage();
         if (builder == null) {
            Activity activity = new Activity();
            new ActivityCallbacks3().onActivityPostStarted(activity);
            return;
         }
         // A null message is appended as the text "null" by StringBuilder.
         builder.append(message);
         if (builder == null) {
            new PaintHelper().setFillColor(3);
            return;
         }
         ErrorLogger.log(builder.toString());
      }
   }
}
