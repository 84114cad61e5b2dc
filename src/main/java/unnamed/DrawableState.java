/*
 * Holds the drawable state of one image item: the item, its state-list and animation drawables, an
 * int duration, and ready and running flags that the constructor starts false.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.StateListDrawable;

public final class DrawableState {
    public ImageItem imageItem;
    public StateListDrawable stateDrawable;
    public boolean ready;
    public AnimationDrawable animation;
    public int duration;
    public boolean running;

    public DrawableState(ImageItem imageItem, StateListDrawable stateDrawable, AnimationDrawable animation, int duration) {
        this.imageItem = imageItem;
        this.stateDrawable = stateDrawable;
        this.ready = false;
        this.animation = animation;
        this.duration = duration;
        this.running = false;
    }
}
