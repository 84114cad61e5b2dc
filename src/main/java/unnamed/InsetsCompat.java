package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

/**
 * A view's window insets. The platform insets sit in displayCutout, a WindowInsetsImpl; the root
 * insets and root view are those of the window they were taken in.
 */
public class InsetsCompat {
    public final BaseWindowInsets displayCutout;
    public InsetsCompat rootInsets;
    public View rootView;

    /** Insets with no platform insets behind them. */
    public InsetsCompat() {
        this((WindowInsets) null);
    }

    public InsetsCompat(WindowInsets insets) {
        this.displayCutout = new WindowInsetsImpl(this, insets);
    }

    /**
     * Wraps platform insets. For a view attached to a window, the root insets and root view are
     * taken from it as well.
     */
    public static InsetsCompat wrap(WindowInsets insets, View view) {
        InsetsCompat compat = new InsetsCompat(Objects.requireNonNull(insets));
        if (view != null && view.isAttachedToWindow()) {
            compat.setRootWindowInsets(Build.VERSION.SDK_INT >= 23
                    ? ViewInsetsHelper.getRootInsets(view) : ViewCompat.getInsets(view));
            compat.copyRootViewBounds(view.getRootView());
        }
        return compat;
    }

    public static InsetsCompat toCompat(WindowInsets insets, View view) {
        return wrap(insets, view);
    }

    /** The platform insets, or null when there are none. */
    public WindowInsets toWindowInsets() {
        return displayCutout.platformInsets;
    }

    public WindowInsets getWindowInsets() {
        return toWindowInsets();
    }

    public void setRootWindowInsets(InsetsCompat rootInsets) {
        this.rootInsets = rootInsets;
    }

    public void attachTo(InsetsCompat rootInsets) {
        setRootWindowInsets(rootInsets);
    }

    public void copyRootViewBounds(View rootView) {
        this.rootView = rootView;
    }

    public void setRootView(View rootView) {
        copyRootViewBounds(rootView);
    }

    /** The system window inset on the left, 0 without platform insets. */
    public int getLeft() {
        WindowInsets insets = toWindowInsets();
        return insets == null ? 0 : insets.getSystemWindowInsetLeft();
    }

    public int getTop() {
        WindowInsets insets = toWindowInsets();
        return insets == null ? 0 : insets.getSystemWindowInsetTop();
    }

    public int getRight() {
        WindowInsets insets = toWindowInsets();
        return insets == null ? 0 : insets.getSystemWindowInsetRight();
    }

    public int getBottom() {
        WindowInsets insets = toWindowInsets();
        return insets == null ? 0 : insets.getSystemWindowInsetBottom();
    }

    /** A copy with the given system window insets; without platform insets, these insets. */
    public InsetsCompat withInsets(int left, int top, int right, int bottom) {
        WindowInsets insets = toWindowInsets();
        if (insets == null) {
            return this;
        }
        return new InsetsCompat(insets.replaceSystemWindowInsets(left, top, right, bottom));
    }

    /** Equal when the platform insets are. */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InsetsCompat)) {
            return false;
        }
        return Objects.equals(toWindowInsets(), ((InsetsCompat) other).toWindowInsets());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(toWindowInsets());
    }
}
