package unnamed;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Kept as a view's tag before API 28: the last key event it saw and, by key code, the view that
 * took the key's press, so that the rest of the key goes to the same view.
 */
public final class UnhandledKeyTag {
    /** Views that want the key events that nothing handled. */
    public static final ArrayList<WeakReference<View>> sharedViews = new ArrayList<>();

    public WeakReference<KeyEvent> lastEvent;
    public SparseArray<WeakReference<View>> viewsByKey;

    /** Hands the key event to the view. */
    public void dispatch(View view, KeyEvent event) {
        view.dispatchKeyEvent(event);
    }
}
