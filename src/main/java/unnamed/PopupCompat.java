/*
 * A static pass-through to the PopupWindow.showAsDropDown overload with explicit gravity, which
 * needs API 19.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupCompat {
    public static void showAsDropDown(PopupWindow popupWindow, View view, int xOffset, int yOffset, int gravity) {
        popupWindow.showAsDropDown(view, xOffset, yOffset, gravity);
    }
}
