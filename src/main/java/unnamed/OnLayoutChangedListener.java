/*
 * Callback for layout changes that carries a view, its position, its size and screen coordinates.
 */
package unnamed;

import android.view.View;

public interface OnLayoutChangedListener extends NestedScrollListener {

    public void onLayoutChange(View view, int x, int y,
                               int width, int height, int oldOrientation, int[] coordinates);
}
