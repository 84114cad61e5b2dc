/*
 * An abstract base for menu presenters that keeps the context and inflater and the two default
 * layout resources used to build a menu view. Subclasses inherit fixed behaviour: item action
 * views are never expanded or collapsed, and setMenu only stores the menu for later use.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

import android.content.Context;
import android.view.LayoutInflater;

import com.roworkshop.andro.rushro2.R;

public abstract class BaseMenuPresenter implements MenuPresenter {

    public Menu2 menu;

    public MenuBuilder builder;

    public Context context;
    public Context appContext;
    public Marker7 marker;
    public LayoutInflater inflater;
    public int menuLayoutRes;
    public int menuItemLayoutRes;

    /**
     * Inflater comes from the same context, and both layout fields start as the standard
     * action-menu layouts; builder, appContext and marker stay null until a subclass sets them.
     */
    public BaseMenuPresenter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.menuLayoutRes = R.layout.abc_action_menu_layout;
        this.menuItemLayoutRes = R.layout.abc_action_menu_item_layout;
    }

    /**
     * Final, so no subclass can support expandable action views; callers always get false.
     */
    @Override
    public final boolean expandItemActionView(MenuItem2 item) {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(MenuItem2 item) {
        return false;
    }

    @Override
    public final void setMenu(Menu2 menu) {
        this.menu = menu;
    }
}
