package unnamed;

import android.widget.PopupWindow;

/**
 * Tells a PopupMenuHelper that its popup was dismissed.
 */
public final class PopupDismissAdapter implements PopupWindow.OnDismissListener {
    public final PopupMenuHelper helper;

    public PopupDismissAdapter(PopupMenuHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        helper.onDismiss();
    }
}
