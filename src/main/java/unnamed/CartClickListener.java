package unnamed;

import android.view.View;

/** The menu's cart button: closes the menu and opens the inventory at its cart page. */
public final class CartClickListener implements View.OnClickListener {
    /** The inventory's page type of the cart. */
    private static final int CART_PAGE = 4;

    public final AbilityActivity menu;

    public CartClickListener(AbilityActivity menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.dismiss();
        InventoryActivity inventory = GameLauncher.dispatcher.imageLoader.inventoryActivity;
        inventory.show(true);
        for (int i = 0; i < InventoryActivity.PAGE_TYPES.length; i++) {
            if (InventoryActivity.PAGE_TYPES[i] == CART_PAGE) {
                inventory.pager.setCurrentItem(i);
            }
        }
    }
}
