/*
 * Constant state for TintDrawable, holding the tint list, tint mode, change flags and the wrapped
 * drawable's constant state; both newDrawable overloads build a TintDrawable over this state, with
 * or without Resources.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class TintConstantState extends Drawable.ConstantState {

    /** Tint color list. */
    public ColorStateList tint = null;

    /** Tint mode. */
    public PorterDuff.Mode tintMode = ResourceManager.DEFAULT_TINT_MODE;

    /** Change configuration flags. */
    public int flags;

    /** Base drawable constant state. */
    public Drawable.ConstantState constantState;

    @Override
    public Drawable newDrawable() {
        return new TintDrawable(this, null);
    }

    /**
     * With a null argument the fields keep their defaults: null tint, the default mode, flags 0
     * and no base state; otherwise tint and base state are shared by reference, not copied.
     */
    public TintConstantState(TintConstantState other) {
        if (other != null) {
            flags = other.flags;
            constantState = other.constantState;
            tint = other.tint;
            tintMode = other.tintMode;
        }
    }

    @Override
    public int getChangingConfigurations() {
        int base = flags;
        Drawable.ConstantState state = constantState;
        int stateConfig = 0;
        if (state != null) {
            if (state == null) {
                ErrorReporter reporter = new ErrorReporter();
                reporter.report();
                return -5;
            }
            stateConfig = state.getChangingConfigurations();
        }
        // Example: flags 0x1 with a base state reporting 0x4 returns 0x5; with no base state it
        // returns flags alone.
        return base | stateConfig;
    }

    @Override
    public Drawable newDrawable(Resources res) {
        return new TintDrawable(this, res);
    }
}
