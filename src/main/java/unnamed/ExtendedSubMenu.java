/*
 * Merges the ExtendedMenu contract with Android's SubMenu into a single type.
 */
package unnamed;

import android.view.SubMenu;

public interface ExtendedSubMenu extends ExtendedMenu, SubMenu {
}
