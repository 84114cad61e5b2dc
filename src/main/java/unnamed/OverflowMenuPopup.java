/*
 * Popup for a MenuHost's overflow items, anchored to a view with the action overflow menu style
 * and capped at the host's overflowLimit items. Dismissing it closes the overflow on the host's
 * menu and clears the host's popup reference.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

import android.content.Context;
import android.view.View;

import com.roworkshop.andro.rushro2.R;

public final class OverflowMenuPopup extends PopupMenuHelper {
    public final MenuHost host;

    public OverflowMenuPopup(MenuHost menuHost, Context context, MenuBuilder menu, View anchorView) {
        super(context, menu, anchorView, true, R.attr.actionOverflowMenuStyle, 0);
        this.host = menuHost;
        this.gravity = 8388613;
        setItemLimit(menuHost.overflowLimit);
    }

    @Override
    public final void onDismiss() {
        // Marks the host's overflow closed and clears host.popup before the base dismissal runs.
        if (this.host.menu != null) {
            this.host.menu.setOverflowOpen(false);
        }
        this.host.popup = null;
        super.onDismiss();
    }
}
