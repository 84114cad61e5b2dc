package unnamed;

import android.view.View;

/** The menu's shop button: closes the menu and opens the vending panel. */
public final class ShopClickListener implements View.OnClickListener {
    public final AbilityActivity menu;

    public ShopClickListener(AbilityActivity menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.dismiss();
        GameLauncher.dispatcher.imageLoader.vendingActivity.show(true);
    }
}
