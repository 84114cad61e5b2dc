/*
 * Static pass-throughs for reading and writing a PopupWindow's overlap-anchor flag and its window
 * layout type; these platform calls need API 23.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupWindowHelper {
    /**
     * When true, the popup may cover its anchor view instead of being placed clear of it.
     */
    public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
        popupWindow.setOverlapAnchor(overlapAnchor);
    }

    public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
        popupWindow.setWindowLayoutType(layoutType);
    }

    public static boolean getOverlapAnchor(PopupWindow popupWindow) {
        return popupWindow.getOverlapAnchor();
    }

    public static int getWindowLayoutType(PopupWindow popupWindow) {
        return popupWindow.getWindowLayoutType();
    }
}
