package unnamed;

/** Lays the inventory's item views out again after the server has changed an item's count. */
public final class LayoutManagerHelper {

    public void update() {
        InventoryActivity inventory = GameLauncher.dispatcher.imageLoader.inventoryActivity;
        if (inventory != null) {
            inventory.refresh();
        }
    }
}
