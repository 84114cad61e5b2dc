/*
 * Wraps a view's KeyListener. On key down, backspace (KEYCODE_DEL) and forward delete first go to
 * SpanDeleteKeyHelper.deleteSpan, with true for backward and false for forward. The wrapped
 * listener sees the key only when no span was deleted. Input type, key up, other key events and
 * meta-state clearing pass straight through.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

/**
 * Wraps a KeyListener so the delete keys remove a whole emoji span in one press; every other key
 * goes to the wrapped listener.
 */
public class EmojiAwareKeyListener implements KeyListener {
    public final KeyListener keyListener;

    public EmojiAwareKeyListener(KeyListener keyListener) {
        this.keyListener = keyListener;
    }

    @Override
    public int getInputType() {
        return keyListener.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        boolean handled;
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            handled = SpanDeleteKeyHelper.deleteSpan(text, event, true);
        } else if (keyCode == KeyEvent.KEYCODE_FORWARD_DEL) {
            handled = SpanDeleteKeyHelper.deleteSpan(text, event, false);
        } else {
            handled = false;
        }
        // The short-circuit means the wrapped listener never sees a press that removed a span, so
        // its default delete cannot also remove a character.
        return handled || keyListener.onKeyDown(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return keyListener.onKeyUp(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return keyListener.onKeyOther(view, text, event);
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
        keyListener.clearMetaKeyState(view, content, states);
    }
}
