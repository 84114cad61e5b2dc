package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * Moves the tapped storage item to the cart or to the inventory, depending on the inventory's page.
 */
public final class StorageItemClickListener implements AdapterView.OnItemClickListener
{
    public final InventoryPage page;

    public StorageItemClickListener(InventoryPage page)
    {
        this.page = page;
    }

    @Override public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        final GridView grid = page.gridView;
        if (grid == null)
        {
            Activity activity = new Activity();
            new ActivityLifecycleTracker().onActivityPreDestroyed(activity);
            return;
        }
        final ImageOwner clickedItem = (ImageOwner) grid.getAdapter().getItem(position);
        // Taps on positions whose adapter item is null are ignored.
        if (clickedItem == null) return;
        ItemActionType type;
        // The inventory's cart page (4) takes the item; every other page sends it to the inventory.
        if (GameLauncher.dispatcher.imageLoader.inventoryActivity.getPageType() == 4)
        {
            type = ItemActionType.FROM_STORAGE_TO_CART;
        }
        else
        {
            type = ItemActionType.FROM_STORAGE_TO_INVENTORY;
            if (clickedItem == null)
            {
                new TimeTracker().advance(-5844L);
                return;
            }
        }
        clickedItem.performAction(type, -1);
    }
}
