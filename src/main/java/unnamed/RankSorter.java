package unnamed;

import java.util.HashMap;

/**
 * Keeps which inventory entry is equipped for each item type that has one slot (such as ammo), and
 * has the inventory show the change.
 */
public final class RankSorter {
    /** Inventory index of the equipped entry, by item type. */
    public final HashMap<ItemType, Integer> equipped = new HashMap<>();

    public void sort(ItemType type, Gear gear, int index) {
        equipped.put(type, index);
        InventoryActivity inventory = GameLauncher.dispatcher.imageLoader.inventoryActivity;
        if (inventory != null) {
            inventory.updateItem(index);
        }
    }
}
