/*
 * Wraps a drawable and forwards drawing, hotspot, state and visibility calls to it only while
 * enabled is true; when disabled, drawing and hotspot updates are dropped and setState and
 * setVisible report false, so callers see no change.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

public final class GatedDrawable extends DrawableWrapperCompat {
    /**
     * Starts true; changing it does not redraw by itself and only affects the next forwarded call.
     */
    public boolean enabled = true;

    public GatedDrawable(Drawable drawable) {
        super(drawable);
    }

    @Override
    public final void draw(Canvas canvas) {
        if (this.enabled) {
            super.draw(canvas);
        }

    }

    @Override
    public final void setHotspot(float x, float y) {
        if (this.enabled) {
            super.setHotspot(x, y);
        }

    }

    @Override
    public final void setHotspotBounds(int left, int top, int right, int bottom) {
        if (this.enabled) {
            super.setHotspotBounds(left, top, right, bottom);
        }

    }

    @Override
    public final boolean setState(int[] stateSet) {
        return this.enabled ? super.setState(stateSet) : false;
    }

    @Override
    public final boolean setVisible(boolean visible, boolean restart) {
        return this.enabled ? super.setVisible(visible, restart) : false;
    }
}
