package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A vector image drawable. The shared IconDrawableState renders the image into its bitmap at the
 * drawable's size; the bitmap is then drawn with the root alpha and the tint or colour filter.
 */
public class IconDrawable extends Drawable {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

    public IconDrawableState state;
    public PorterDuffColorFilter tintFilter;
    public ColorFilter colorFilter;
    public boolean mutated;

    public IconDrawable() {
        this(new IconDrawableState());
    }

    public IconDrawable(IconDrawableState state) {
        this.state = state;
        this.tintFilter = makeTintFilter();
    }

    /** Null without a tint list or mode; else the tint's colour for the current state. */
    private PorterDuffColorFilter makeTintFilter() {
        if (state.tint == null || state.mode == null) {
            return null;
        }
        int color = state.tint.getColorForState(getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, state.mode);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        if (width <= 0 || height <= 0) {
            return;
        }
        // The bitmap is made again only when the size changes.
        Bitmap bitmap = state.bitmap;
        if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
            state.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        state.render(width, height);
        if (state.paint == null) {
            state.paint = new Paint();
            state.paint.setFilterBitmap(true);
        }
        Paint paint = state.paint;
        paint.setAlpha(state.helper.getRootAlpha());
        // A colour filter set on the drawable replaces the tint.
        paint.setColorFilter(colorFilter != null ? colorFilter : tintFilter);
        canvas.drawBitmap(state.bitmap, bounds.left, bounds.top, paint);
    }

    @Override
    public int getAlpha() {
        return state.helper.getRootAlpha();
    }

    @Override
    public void setAlpha(int alpha) {
        if (state.helper.getRootAlpha() != alpha) {
            state.helper.setRootAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getChangingConfigurations() {
        return super.getChangingConfigurations() | state.getChangingConfigurations();
    }

    @Override
    public ConstantState getConstantState() {
        state.changingConfigurations = getChangingConfigurations();
        return state;
    }

    /** The first call gives this drawable its own copy of the state. */
    @Override
    public Drawable mutate() {
        if (!mutated && super.mutate() == this) {
            state = new IconDrawableState(state);
            mutated = true;
        }
        return this;
    }

    @Override
    public boolean isStateful() {
        return super.isStateful() || (state.tint != null && state.tint.isStateful());
    }

    /** With a tint, takes its colour for the new state and redraws. */
    @Override
    public boolean onStateChange(int[] stateSet) {
        if (state.tint != null && state.mode != null) {
            tintFilter = makeTintFilter();
            invalidateSelf();
            return true;
        }
        return false;
    }

    /** Applies the current state again. */
    public boolean refreshState() {
        return onStateChange(getState());
    }
}
