/*
 * Static pass-through helpers that forward to android.view.View methods for keyboard navigation
 * clusters, default focus, autofill and tooltips. Each helper calls the matching View method with
 * the same arguments and returns its result unchanged, and none keeps state. The View methods used
 * were added in API level 26, so callers must only reach these helpers on such devices.
 */
package unnamed;

import android.view.View;

import java.util.Collection;

/*
 * static wrappers around View methods
 */

public final class ViewCompatHelper {
   public static int getNextClusterForwardId(View view) {
      return view.getNextClusterForwardId();
   }

   public static void setAutofillHints(View view, String... hints) {
      view.setAutofillHints(hints);
   }

   public static boolean isImportantForAutofill(View view) {
      return view.isImportantForAutofill();
   }

   public static boolean restoreDefaultFocus(View view) {
      return view.restoreDefaultFocus();
   }

   public static void setFocusedByDefault(View view, boolean focused) {
      view.setFocusedByDefault(focused);
   }

   public static int getImportantForAutofill(View view) {
      return view.getImportantForAutofill();
   }

   public static void setKeyboardNavigationCluster(View view, boolean cluster) {
      view.setKeyboardNavigationCluster(cluster);
   }

   public static void setTooltipText(View view, CharSequence text) {
      view.setTooltipText(text);
   }

   public static boolean isFocusedByDefault(View view) {
      return view.isFocusedByDefault();
   }

   /**
    * Returns the next cluster from currentCluster in the given direction, or null when View finds
    * none.
    */
   public static View keyboardNavigationClusterSearch(View view, View currentCluster, int direction) {
      return view.keyboardNavigationClusterSearch(currentCluster, direction);
   }

   public static void setNextClusterForwardId(View view, int id) {
      view.setNextClusterForwardId(id);
   }

   /**
    * mode takes one of View's IMPORTANT_FOR_AUTOFILL constants.
    */
   public static void setImportantForAutofill(View view, int mode) {
      view.setImportantForAutofill(mode);
   }

   public static boolean isKeyboardNavigationCluster(View view) {
      return view.isKeyboardNavigationCluster();
   }

   /**
    * Adds the view's clusters to the caller's collection instead of returning a new one.
    */
   public static void addKeyboardNavigationClusters(View view, Collection<View> views, int direction) {
      view.addKeyboardNavigationClusters(views, direction);
   }

   public static boolean hasExplicitFocusable(View view) {
      return view.hasExplicitFocusable();
   }
}
