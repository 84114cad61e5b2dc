/*
 * Menu click listener that passes the clicked item through the holder's wrap method before handing
 * it to the wrapped listener, and returns that listener's result.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuItemClickWrapper implements MenuItem.OnMenuItemClickListener {
    public final MenuHolder holder;
    public final MenuItem.OnMenuItemClickListener listener;

    public MenuItemClickWrapper(MenuHolder holder, MenuItem.OnMenuItemClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        MenuItem.OnMenuItemClickListener listener = this.listener;
        MenuWrapper wrapper = this.holder;
        // With no holder the inner listener is never called and the click is reported as handled.
        if (wrapper == null) {
            new VectorGroup().getPivotX();
            return true;
        }
        return listener.onMenuItemClick(wrapper.wrap(item));
    }
}
