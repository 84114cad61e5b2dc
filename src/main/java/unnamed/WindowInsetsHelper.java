/*
 * Static wrappers that forward insets calls to the given View: dispatching insets through its
 * hierarchy, applying them to the view itself, or requesting a new insets pass.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsHelper {

    public static WindowInsets dispatchInsets(View host, WindowInsets insets) {
        return host.dispatchApplyWindowInsets(insets);
    }

    public static WindowInsets applyInsets(View host, WindowInsets insets) {
        return host.onApplyWindowInsets(insets);
    }

    public static void requestInsets(View host) {
        host.requestApplyInsets();
    }
}
