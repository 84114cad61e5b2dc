/*
 * Static pass-throughs to View methods available from Android API level 29: setting and reading
 * system gesture exclusion rectangles, saving styleable attribute data, and reading the
 * accessibility delegate. Each forwards its arguments unchanged, so callers must check the device
 * API level first.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

// Api29 helpers for view.
public final class ViewApi29Helper {
    public static void setGestureExclusionRects(final View view, final List<Rect> list) { view.setSystemGestureExclusionRects(list); }
    public static void saveAttributeData(final View view, final Context context, final int[] array, final AttributeSet set, final TypedArray a, final int n, final int n2) {
        view.saveAttributeDataForStyleable(context, array, set, a, n, n2);
    }
    public static List<Rect> getGestureExclusionRects(final View view) { return view.getSystemGestureExclusionRects(); }
    public static View.AccessibilityDelegate getAccessibilityDelegate(final View view) { return view.getAccessibilityDelegate(); }
}
