package unnamed;

import java.util.HashMap;

/** Puts an item the player picked up or was given into the inventory. */
public final class InventoryUpdater {
    private InventoryUpdater() {
    }

    /**
     * The wire index is the inventory key plus 2. A nonzero result is a refused pickup and adds
     * nothing. An item already under the key is a stack: its count is added to the new one.
     */
    public static void addItem(short index, int itemId, int count, byte identified, byte damaged, byte refine,
                               EquipSlotInfo cards, int location, byte type, byte result, int expireTime,
                               short bindType, Extension options, byte favorite, short look) {
        if (result != 0) {
            return;
        }
        Gear gear = new Gear(itemId, count, refine, GameConstants.slotTable()[type], damaged != 0, identified != 0,
                false, 0, 0, 0, cards, 0, options);
        HashMap<Integer, Gear> gears = GameLauncher.dispatcher.session.gears;
        Gear old = gears.put(index - 2, gear);
        if (old != null) {
            gear.count += old.count;
        }
        InventoryActivity inventory = GameLauncher.dispatcher.imageLoader.inventoryActivity;
        if (inventory != null) {
            inventory.refresh();
        }
    }
}
