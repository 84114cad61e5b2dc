package unnamed;

import android.view.MenuItem;

/**
 * Gives the menu item that the app's listeners are handed in place of a platform one.
 */
public interface MenuWrapper {
    MenuItem wrap(MenuItem item);
}
