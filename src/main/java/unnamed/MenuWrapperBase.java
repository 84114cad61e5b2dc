package unnamed;

import android.view.SubMenu;

/**
 * Gives the submenu that an action provider prepares in place of a platform one; a submenu
 * reaches it as it is.
 */
public class MenuWrapperBase {
    public SubMenu wrapSubMenu(SubMenu subMenu) {
        return subMenu;
    }
}
