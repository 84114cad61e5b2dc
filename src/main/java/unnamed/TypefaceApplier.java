/*
 * Runnable that delivers a stored Typeface to the TypefaceResultCallback held by a
 * DelegatingWrapper, calling onFontReady only when that callback is set. The wrapper and the
 * typeface are captured at construction, so delivery happens on whichever thread runs the task.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceApplier implements Runnable {
    public final DelegatingWrapper callbacks;
    public final Typeface typeface;

    public TypefaceApplier(DelegatingWrapper callbacks, Typeface typeface) {
        this.callbacks = callbacks;
        this.typeface = typeface;
    }

    @Override
    public final void run() {
        DelegatingWrapper callbacks = this.callbacks;
        Typeface typeface = this.typeface;
        // The callback is read when the task runs, not when it is built, so a callback set or
        // cleared in between is respected.
        final TypefaceResultCallback callback = ((DelegatingWrapper)callbacks).callback;
        if (callback != null) {
            SceneRenderer renderer;
            if (callback == null) {
                renderer = new SceneRenderer();
                renderer.render();
            } else {
                callback.onFontReady(typeface);
            }
        }
    }
}
