/*
 * Callback interface whose one method receives a created View.
 */
package unnamed;

import android.view.View;

public interface ViewListener {
   void onViewCreated(View v);
}
