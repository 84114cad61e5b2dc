/*
 * Keeps a weak map from views to their last known visibility, so tracked views can still be
 * garbage collected. Attaching a view registers this object as a global layout listener on its
 * tree observer, and detaching removes it. On each layout below API 28, every tracked view's
 * visibility is compared with the stored value and an accessibility state change is sent when they
 * differ.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Map;
import java.util.WeakHashMap;

public final class VisibilityTracker implements ViewTreeObserver.OnGlobalLayoutListener, View.OnAttachStateChangeListener {
    public final WeakHashMap<View, Boolean> views = new WeakHashMap<>();

    @Override
    public final void onViewAttachedToWindow(View v) {
        ViewTreeObserver observer = v.getViewTreeObserver();
        if (observer != null) {
            // Registers on every attach; detaching unregisters again.
            observer.addOnGlobalLayoutListener(this);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        ViewTreeObserver observer = v.getViewTreeObserver();
        if (observer != null) {
            observer.removeOnGlobalLayoutListener(this);
        }
    }

    @Override
    public final void onGlobalLayout() {
        // On API 28 and above this pass does nothing.
        if (Build.VERSION.SDK_INT < 28) {
            for (Map.Entry<View, Boolean> entry : this.views.entrySet()) {
                View view = entry.getKey();
                Boolean value = entry.getValue();
                // A null value or key ends the whole pass, not just this entry.
                if (value == null) {
                    return;
                }
                boolean currentState = value.booleanValue();
                if (view == null) {
                    return;
                }
                // A view counts as visible only when getVisibility() returns 0.
                boolean visibility = view.getVisibility() == 0;
                if (currentState != visibility) {
                    // The event type is picked from the new visibility, and the stored value is
                    // updated so the same change is not reported twice.
                    ViewCompat.notifyAccessibilityStateChanged(view, visibility ? 16 : 32);
                    this.views.put(view, Boolean.valueOf(visibility));
                }
            }
        }
    }
}
