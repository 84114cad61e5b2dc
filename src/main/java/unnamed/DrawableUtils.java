package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

/** Drawable helpers of the tinted views; the library's DrawableUtils does the work where it is public. */
public final class DrawableUtils {

    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    private static final int[] EMPTY_STATE = {};

    private DrawableUtils() {
    }

    /** The mode of a tintMode attribute value, or defaultMode for an unknown value. */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        return androidx.appcompat.widget.DrawableUtils.parseTintMode(value, defaultMode);
    }

    public static PorterDuff.Mode parseMode(int value, PorterDuff.Mode defaultMode) {
        return parseTintMode(value, defaultMode);
    }

    public static boolean canSafelyMutate(Drawable drawable) {
        return androidx.appcompat.widget.DrawableUtils.canSafelyMutateDrawable(drawable);
    }

    /**
     * Vector drawables on API 21 and colour-state-list drawables on API 29 and 30 need a state
     * change before they draw their state; this cycles the state once for them.
     */
    public static void clearDrawable(Drawable drawable) {
        String name = drawable.getClass().getName();
        boolean vector = Build.VERSION.SDK_INT == 21 && name.equals("android.graphics.drawable.VectorDrawable");
        boolean colorList = Build.VERSION.SDK_INT >= 29 && Build.VERSION.SDK_INT < 31
                && name.equals("android.graphics.drawable.ColorStateListDrawable");
        if (vector || colorList) {
            int[] state = drawable.getState();
            drawable.setState(state == null || state.length == 0 ? CHECKED_STATE : EMPTY_STATE);
            drawable.setState(state);
        }
    }
}
