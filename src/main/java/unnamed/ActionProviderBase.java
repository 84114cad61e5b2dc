package unnamed;

import android.view.SubMenu;
import android.view.View;

/**
 * Provides a menu item's action view, and optionally a submenu and a default action.
 */
public abstract class ActionProviderBase {
    public abstract View onCreateActionView();

    public boolean hasSubMenu() {
        return false;
    }

    public void onPrepareSubMenu(SubMenu subMenu) {
    }

    /** Returns whether the action was performed; there is none by default. */
    public boolean onPerformDefaultAction() {
        return false;
    }
}
