package unnamed;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

/**
 * A drawable that hands drawing and state to the vector drawable it wraps, when one is set.
 */
public class VectorDrawableWrapper extends DrawableWrapperCompat {
    public VectorDrawableWrapper() {
        super(null);
    }

    @Override
    public boolean onStateChange(int[] state) {
        return super.onStateChange(state);
    }
}
