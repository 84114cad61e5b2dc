package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Registers an app listener as the platform's unhandled-key listener: a key that nothing else
 * handled counts as handled while the listener is selected.
 */
public final class ListenerWrapper implements View.OnUnhandledKeyEventListener {
    public final Selectable listener;

    public ListenerWrapper(Selectable listener) {
        this.listener = listener;
    }

    @Override
    public boolean onUnhandledKeyEvent(View view, KeyEvent event) {
        return listener.isSelected();
    }
}
