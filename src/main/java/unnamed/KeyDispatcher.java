package unnamed;

import android.view.KeyEvent;

/**
 * What KeyEventDispatchCompat hands a key event to when no window does: true if it was handled.
 */
public interface KeyDispatcher {
    boolean dispatchKeyEvent(KeyEvent event);
}
