/*
 * Two callbacks on a MenuBuilder: one returns a boolean for a selection, the other carries a
 * closing flag.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

public interface SelectionCallback {
    boolean onMenuItemSelected(MenuBuilder menuBuilder);

    void onMenuChanged(MenuBuilder menuBuilder, boolean closing);
}
