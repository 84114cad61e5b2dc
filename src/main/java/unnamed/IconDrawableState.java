/*
 * Holds the shared, copyable state behind an IconDrawable: tint settings, paint and bitmap data,
 * and an AlphaHelper that owns the drawing tree. newDrawable wraps this state in a fresh
 * IconDrawable, and render redraws the helper's root group into the cached bitmap. The copy
 * constructor builds an independent helper with its own Paint objects, while tint and mode stay
 * shared by reference.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class IconDrawableState extends Drawable.ConstantState {
    public ColorStateList tint = null;
    /**
     * Until changed, new states use the drawable's default tint mode; the copy constructor
     * overwrites it with the source's mode.
     */
    public PorterDuff.Mode mode = IconDrawable.DEFAULT_TINT_MODE;
    public ColorStateList lastTint;
    public PorterDuff.Mode lastMode;
    public Paint paint;
    public Bitmap bitmap;
    public int changingConfigurations;
    public boolean filtered;
    public boolean hasAlpha;
    public boolean mutated;
    public int density;
    public AlphaHelper helper;

    @Override // android.graphics.drawable.Drawable.ConstantState
    public int getChangingConfigurations() {
        return this.changingConfigurations;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        IconDrawable iconDrawable = new IconDrawable(this);
        return iconDrawable;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources res) {
        // The Resources argument is not used, so this builds the same drawable as the no-argument
        // form.
        IconDrawable iconDrawable = new IconDrawable(this);
        return iconDrawable;
    }

    public final void render(int wantWidth, int wantHeight) {
        if (this.bitmap == null) {
            return;
        }
        // Clearing to color 0 (fully transparent) first keeps the previous frame's pixels from
        // showing through the new drawing.
        this.bitmap.eraseColor(0);
        Canvas canvas = new Canvas(this.bitmap);
        ViewAnimator shape = this.helper.rootGroup;
        // The identity matrix means no outer transform is added when the root group is drawn.
        Matrix matrix = AlphaHelper.IDENTITY_MATRIX;
        AlphaHelper alphaHelper = this.helper;
        if (alphaHelper == null) {
            return;
        }
        alphaHelper.drawGroup(shape, matrix, canvas, wantWidth, wantHeight);
    }

    public final boolean isOpaque() {
        // The result is cached in helper.autoMirrored from rootGroup.isEnabled(); when rootGroup
        // is null it returns true without caching, so a later call checks again.
        if (this.helper.autoMirrored == null) {
            if (this.helper.rootGroup == null) {
                return true;
            }
            this.helper.autoMirrored = this.helper.rootGroup.isEnabled();
        }
        Boolean bool = this.helper.autoMirrored;
        return bool == null ? false : bool.booleanValue();
    }

    public IconDrawableState(IconDrawableState state) {
        // With a null source the helper stays null, unlike the no-argument constructor, which
        // always creates one.
        if (state != null) {
            this.changingConfigurations = state.changingConfigurations;
            this.helper = new AlphaHelper(state.helper);
            // The fill and stroke paints are replaced by new Paint copies, so changing a paint on
            // this state leaves the source state's paints as they were.
            if (state.helper.fillPaint != null) {
                this.helper.fillPaint = new Paint(state.helper.fillPaint);
            }
            if (state.helper.strokePaint != null) {
                this.helper.strokePaint = new Paint(state.helper.strokePaint);
            }
            // Tint is shared by reference, not copied.
            this.tint = state.tint;
            this.mode = state.mode;
            this.mutated = state.mutated;
        }
    }

    public IconDrawableState() {
        this.helper = new AlphaHelper();
    }
}
