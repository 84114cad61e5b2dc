/*
 * Delivers a font result on the main thread. dispatchSuccess posts a TypefaceApplyTask carrying
 * the typeface and dispatchFailure posts a ReferenceCheckTask, each through a fresh main-looper
 * Handler; subclasses implement onFontReady.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;


public abstract class TypefaceResultCallback {
    public abstract void onFontReady(Typeface typeface);

    public static Handler mainHandler() {
        // A new Handler is made on each call, bound to the main looper whichever thread calls it.
        return new Handler(Looper.getMainLooper());
    }

    public final void dispatchSuccess(final Typeface typeface) {
        final Handler handler = mainHandler();
        final TypefaceApplyTask task = new TypefaceApplyTask(this, typeface);
        if (handler == null) {
            int[] space = new int[5];
            LayoutState2 stateInfo = new LayoutState2();
            new LinearLayoutManager()._̽̓̾(stateInfo, space);
        } else handler.post(task);
    }

    public final void dispatchFailure() {
        final Handler handler = mainHandler();
        final ReferenceCheckTask task = new ReferenceCheckTask(this);
        if (handler == null) new PathAnimator().getStrokeColor(); else handler.post(task);
    }
}
