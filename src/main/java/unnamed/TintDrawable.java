package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

/**
 * The drawable that a TintConstantState makes: a new copy of the wrapped state's drawable, with
 * the state's tint list and tint mode applied to it.
 */
public class TintDrawable extends DrawableWrapperCompat {
    public TintDrawable() {
        super(null);
    }

    public TintDrawable(TintConstantState state, Resources res) {
        super(null);
        Drawable.ConstantState wrapped = state.constantState;
        if (wrapped != null) {
            Drawable drawable = res == null ? wrapped.newDrawable() : wrapped.newDrawable(res);
            drawable.setTintList(state.tint);
            drawable.setTintMode(state.tintMode);
            setDrawable(drawable);
        }
    }
}
