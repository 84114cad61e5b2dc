package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * The platform side of an InsetsCompat: the platform insets it wraps, or null. This base consumes
 * nothing and has no stable insets; the subclasses read them from the platform.
 */
public class BaseWindowInsets {
    public final InsetsCompat owner;
    public final WindowInsets platformInsets;
    public DisplayCutoutWrapper cutout;

    public BaseWindowInsets(InsetsCompat owner, WindowInsets platformInsets) {
        this.owner = owner;
        this.platformInsets = platformInsets;
    }

    public InsetsCompat consumeSystemWindowInsets() {
        return owner;
    }

    public InsetsCompat consumeStableInsets() {
        return owner;
    }

    public boolean isConsumed() {
        return false;
    }

    public EdgeInsets getStableInsets() {
        return EdgeInsets.NONE;
    }

    public void setStableInsets(EdgeInsets stableInsets) {
    }

    /** Called with the view that the insets were taken in; the base keeps nothing of it. */
    public void onViewAttached(View view) {
    }

    /** True when there are no platform insets or they have been consumed. */
    public boolean isEmpty() {
        return platformInsets == null || isConsumed();
    }

    public void setCutout(DisplayCutoutWrapper cutout) {
        this.cutout = cutout;
    }
}
