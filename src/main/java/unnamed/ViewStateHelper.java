package unnamed;

import android.view.View;

/** View state checks for key event delivery. */
public final class ViewStateHelper {
    private ViewStateHelper() {
    }

    /** True when the view is attached and it and all its ancestors are visible. */
    public static boolean isViewVisible(View view) {
        return view.isShown();
    }
}
