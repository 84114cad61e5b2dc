/*
 * Insets consumer whose attach hook does nothing; its shared CONSUMED constant wraps the
 * platform's consumed WindowInsets with no view attached.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsConsumingView extends InsetsConsumer {
   public static final InsetsCompat CONSUMED;

   @Override
   public final void onViewAttached(View view) {
   }

   public InsetsConsumingView(InsetsCompat compat, WindowInsets insets) {
      super(compat, insets);
   }

   static {
      CONSUMED = InsetsCompat.wrap(WindowInsets.CONSUMED, (View)null);
   }
}
