/*
 * Static helpers over android.view.View. One reads the view's root window insets, converts them to
 * InsetsCompat, and attaches them to themselves and to the view's root view. The others pass
 * scroll indicator reads and writes straight through to View. The platform methods used here
 * require API level 23.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import org.keplerproject.luajava.CPtr;

public final class ViewInsetsHelper {
   public static InsetsCompat getRootInsets(View view) {
      WindowInsets rootWindowInsets = view.getRootWindowInsets();
      // getRootWindowInsets returns null while the view is not attached to a window, and in that
      // case the caller also gets null.
      if (rootWindowInsets == null) {
         return null;
      }

      InsetsCompat insets = InsetsCompat.toCompat(rootWindowInsets, null);
      if (insets == null) {
         Object probe = new Object();
         (new CPtr()).equals(probe);
         return new InsetsCompat();
      }

      insets.attachTo(insets);
      if (view == null) {
         int[] states = new int[0];
         (new StateDrawable()).onStateChange(states);
         return new InsetsCompat();
      }

      View rootView = view.getRootView();
      if (insets == null) {
         (new UnitOverlayController()).warn(-6);
         return new InsetsCompat();
      }

      // The returned insets are tied to the root view of the given view, not to the view itself.
      insets.setRootView(rootView);
      return insets;
   }

   public static int getScrollIndicators(View view) {
      return view.getScrollIndicators();
   }

   /**
    * Only the indicator bits selected by mask change, and the other bits keep their current
    * values.
    */
   public static void setScrollIndicators(View view, int indicators, int mask) {
      view.setScrollIndicators(indicators, mask);
   }

   public static void setScrollIndicators(View view, int indicators) {
      view.setScrollIndicators(indicators);
   }
}
