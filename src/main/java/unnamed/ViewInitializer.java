package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ThemeUtils;

/** Checks, as a tinted view is built, that its context carries the app-compat theme it reads. */
public final class ViewInitializer {

    private ViewInitializer() {
    }

    /** Logs an error when the theme lacks the app-compat attributes; the view is still built. */
    public static void initialize(View view, Context context) {
        ThemeUtils.checkAppCompatTheme(view, context);
    }
}
