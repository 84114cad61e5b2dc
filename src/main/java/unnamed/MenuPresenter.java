package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

import android.content.Context;

/**
 * Shows a menu in some view and expands or collapses an item's action view there. setMenu
 * gives the callbacks that hear about submenus and the menu closing; a presenter that has none
 * to tell needn't keep them.
 */
public interface MenuPresenter {
    void initForMenu(Context context, MenuBuilder menu);

    void updateMenuView();

    boolean onSubMenuSelected(MenuModel subMenu);

    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean flagActionItems();

    boolean expandItemActionView(MenuItem2 item);

    boolean collapseItemActionView(MenuItem2 item);

    default void setMenu(Menu2 callback) {
    }
}
