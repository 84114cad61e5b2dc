/*
 * Click listener that ignores every click, since onClick has an empty body.
 */
package unnamed;

import android.view.View;

public final class EmptyClickListener2 implements View.OnClickListener {
   @Override
   public final void onClick(View v) {
   }
}
