package unnamed;

import android.os.Handler;
import android.widget.PopupWindow;

/**
 * A list popup's window, the handler that its delayed work is posted to, and the task that hides
 * it.
 */
public class PopupHolder {
    public PopupWindow popup;
    public Handler handler;
    public HideRunnable hideTask = new HideRunnable(this);
}
