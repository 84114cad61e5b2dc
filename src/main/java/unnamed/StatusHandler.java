package unnamed;

import java.util.HashMap;

/** Takes items out of the inventory when the server drops or deletes them. */
public final class StatusHandler {
    private StatusHandler() {
    }

    /**
     * Removes amount items from the stack at the wire index (inventory key plus 2); the stack
     * leaves the inventory at 0. reason says why (0 for a drop) and changes nothing here.
     */
    public static void update(short reason, short index, short amount) {
        HashMap<Integer, Gear> gears = GameLauncher.dispatcher.session.gears;
        int key = index - 2;
        Gear gear = gears.get(key);
        if (gear == null) {
            return;
        }
        gear.count -= amount;
        if (gear.count <= 0) {
            gears.remove(key);
        }
        InventoryActivity inventory = GameLauncher.dispatcher.imageLoader.inventoryActivity;
        if (inventory != null) {
            inventory.refresh();
        }
    }
}
