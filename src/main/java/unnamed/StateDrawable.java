package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

/**
 * A drawable that draws nothing, so no state change alters its look. Visibility, state and
 * mutation are the platform Drawable's own.
 */
public class StateDrawable extends Drawable {
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    /** Returns false: nothing drawn depends on the state. */
    @Override
    public boolean onStateChange(int[] state) {
        return false;
    }

    /** Applies the current state again. */
    public boolean refreshState() {
        return onStateChange(getState());
    }

    public void show() {
        setVisible(true, false);
    }

    public void refresh() {
        invalidateSelf();
    }

    public void reload() {
        invalidateSelf();
    }

    public void render() {
        invalidateSelf();
    }

    /** Drops the current state. */
    public void reset() {
        setState(StateSet.NOTHING);
    }

    public void clear() {
        setState(StateSet.NOTHING);
    }

    public void fail() {
    }
}
