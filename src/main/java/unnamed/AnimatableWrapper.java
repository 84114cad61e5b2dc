/*
 * Adapts an Animatable to the Transition type, so starting or stopping the transition starts or
 * stops the animatable.
 */
package unnamed;

import android.graphics.drawable.Animatable;

public final class AnimatableWrapper extends Transition {
    public final Animatable animatable;

    public AnimatableWrapper(Animatable animatable) {
        this.animatable = animatable;
    }

    @Override
    public final void start() {
        this.animatable.start();
    }

    @Override
    public final void stop() {
        this.animatable.stop();
    }
}
