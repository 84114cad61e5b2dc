/*
 * Callback for a MenuBuilder: item selection returns a boolean, mode changes return nothing.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

import android.view.MenuItem;

public interface MenuCallback {
	boolean onItemSelected(MenuBuilder menu, MenuItem item);

	void onModeChanged(MenuBuilder menu);
}
