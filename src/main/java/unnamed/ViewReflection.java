package unnamed;

import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;

/**
 * The View fields that ViewCompat.getInsets reads the root insets from: the view's AttachInfo and
 * its stable and visible inset Rects. available is false when any of them can't be reached.
 */
public final class ViewReflection {
    public static Field attachInfoField;
    public static Field stableInsetsField;
    public static Field visibleInsetsField;
    public static boolean available;

    static {
        try {
            attachInfoField = View.class.getDeclaredField("mAttachInfo");
            attachInfoField.setAccessible(true);
            Class<?> attachInfo = Class.forName("android.view.View$AttachInfo");
            stableInsetsField = attachInfo.getDeclaredField("mStableInsets");
            stableInsetsField.setAccessible(true);
            visibleInsetsField = attachInfo.getDeclaredField("mVisibleInsets");
            visibleInsetsField.setAccessible(true);
            available = true;
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w("WindowInsetsCompat", "Failed to get visible insets from AttachInfo " + e.getMessage(), e);
        }
    }
}
