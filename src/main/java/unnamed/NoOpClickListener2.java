/*
 * Click listener whose onClick does nothing, so clicks are ignored.
 */
package unnamed;

import android.view.View;

public final class NoOpClickListener2 implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
