package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * The item action of three screens: the menu's item button opens the inventory; a tap on a server
 * of the server list picks it for Connect; a tap on an item of the NPC shop asks how many to buy.
 */
public final class ItemClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {
    public final AbilityActivity menu;
    public final MainScreenController servers;
    public final NpcShopActivity shop;

    public ItemClickListener(AbilityActivity menu) {
        this.menu = menu;
        this.servers = null;
        this.shop = null;
    }

    public ItemClickListener(MainScreenController servers) {
        this.menu = null;
        this.servers = servers;
        this.shop = null;
    }

    public ItemClickListener(NpcShopActivity shop) {
        this.menu = null;
        this.servers = null;
        this.shop = shop;
    }

    @Override
    public void onClick(View view) {
        menu.dismiss();
        GameLauncher.dispatcher.imageLoader.inventoryActivity.show(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (servers != null) {
            // The server list checks the tapped row (single choice), which shows it highlighted;
            // Connect (ConfirmClickListener) connects to it.
            return;
        }
        shop.selectedIndex = position;
        shop.inputDialog.show(true);
    }
}
