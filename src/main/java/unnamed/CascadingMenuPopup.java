package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

import android.content.Context;
import android.view.View;

/**
 * The menu popup that PopupMenuHelper uses on narrow screens, where a submenu takes the place of
 * its menu.
 */
public final class CascadingMenuPopup extends MenuPopup {
    public final Context context;
    public final int popupStyleAttr;
    public final int popupStyleRes;
    public final boolean overflowOnly;

    public CascadingMenuPopup(Context context, MenuBuilder menu, View anchorView, int popupStyleAttr, int popupStyleRes, boolean overflowOnly) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
        this.overflowOnly = overflowOnly;
    }
}
