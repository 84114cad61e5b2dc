package unnamed;

import android.graphics.Typeface;

public final class TypefaceApplier implements Runnable {
    public final StringTable callbacks;
    public final Typeface typeface;

    public TypefaceApplier(StringTable callbacks, Typeface typeface) {
        this.callbacks = callbacks;
        this.typeface = typeface;
    }

    @Override
    public final void run() {
        StringTable callbacks = this.callbacks;
        Typeface typeface = this.typeface;
        // The cast requires the table to be a DelegatingWrapper; any other type throws
        // ClassCastException.
        final TypefaceResultCallback callback = ((DelegatingWrapper)callbacks).callback;
        // With no callback set, the loaded typeface is dropped without notice.
        if (callback != null) {
            SceneRenderer renderer;
            if (callback == null) {
                renderer = new SceneRenderer();
                renderer.render();
            } else {
                callback.onTypefaceLoaded(typeface);
            }
        }
    }
}
