/*
 * Reads the holder's popup when it runs, so a popup that is missing or already hidden by then is
 * left alone.
 */
package unnamed;

import android.widget.PopupWindow;

/**
 * Hides the holder's popup if it is showing.
 */
public final class HideRunnable implements Runnable {
    public final PopupHolder holder;

    public HideRunnable(PopupHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        PopupWindow popup = holder.popup;
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
