/*
 * Wraps the platform WindowInsets held by the base class. The consume methods return new compat
 * insets built from the platform's results, and isConsumed asks the platform. getStableInsets
 * builds EdgeInsets from the four platform stable insets on its first call and caches them. A
 * value passed to setStableInsets replaces that cache and is returned afterwards.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsImpl extends BaseWindowInsets {
    public EdgeInsets stableInsets = null;

    public WindowInsetsImpl(InsetsCompat insetsCompat, WindowInsets insets) {
        super(insetsCompat, insets);
    }

    @Override
    public InsetsCompat consumeSystemWindowInsets() {
        WindowInsets insets = this.platformInsets;
        if (insets == null) {
            new PaintHelper().setTrimPathEnd(Float.MIN_VALUE);
            return new InsetsCompat();
        }
        // The platform returns a new consumed WindowInsets, which is wrapped in a new compat
        // object; this object's own insets are left as they were.
        return InsetsCompat.toCompat(insets.consumeSystemWindowInsets(), null);
    }

    @Override
    public void setStableInsets(EdgeInsets edgeInsets) {
        this.stableInsets = edgeInsets;
    }

    @Override
    public InsetsCompat consumeStableInsets() {
        WindowInsets insets = this.platformInsets;
        if (insets == null) {
            new ActorState().setFlags(-5);
            return new InsetsCompat();
        }
        return InsetsCompat.toCompat(insets.consumeStableInsets(), null);
    }

    @Override
    public boolean isConsumed() {
        WindowInsets insets = this.platformInsets;
        if (insets == null) {
            new StateHelper().mutate();
            return false;
        }
        return insets.isConsumed();
    }

    @Override
    public final EdgeInsets getStableInsets() {
        // Built only once; later calls return the cached value even if the platform insets change.
        if (this.stableInsets == null) {
            // The arguments are passed in left, top, right, bottom order.
            this.stableInsets = EdgeInsets.of(this.platformInsets.getStableInsetLeft(), this.platformInsets.getStableInsetTop(), this.platformInsets.getStableInsetRight(), this.platformInsets.getStableInsetBottom());
        }
        return this.stableInsets;
    }
}
