package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Runs a view's work on its next animation frame. */
public final class DrawableFixHelper {

    private DrawableFixHelper() {
    }

    public static void postOnAnimation(View view, Runnable runnable) {
        ViewCompat.postOnAnimation(view, runnable);
    }
}
