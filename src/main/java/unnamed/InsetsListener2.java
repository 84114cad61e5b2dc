/*
 * Callback that receives a view and its InsetsCompat and returns the insets to use.
 */
package unnamed;

import android.view.View;

public interface InsetsListener2 {
   InsetsCompat onApplyInsets(View view, InsetsCompat insets);
}
