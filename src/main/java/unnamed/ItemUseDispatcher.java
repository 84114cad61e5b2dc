package unnamed;

import java.util.HashMap;

/** Applies the server's answer to using an inventory item. */
public final class ItemUseDispatcher {
    private ItemUseDispatcher() {
    }

    /**
     * A zero result is a refused use: the chat tells it in red, as a refused equip is told, and
     * nothing changes. Otherwise the stack under key keeps count items; at 0 it leaves the inventory.
     */
    public static void dispatch(OpcodePacket packet, int key, int actorId, short count, byte result) {
        if (result == 0) {
            GameLauncher.dispatcher.imageLoader.chatState.addMessage("Failed to use item", 16711680);
            return;
        }
        HashMap<Integer, Gear> gears = GameLauncher.dispatcher.session.gears;
        Gear gear = gears.get(key);
        if (gear == null) {
            return;
        }
        gear.count = count;
        if (gear.count <= 0) {
            gears.remove(key);
        }
        GameLauncher.dispatcher.imageLoader.updateGearCount(gear.id, gear.count);
        InventoryActivity inventory = GameLauncher.dispatcher.imageLoader.inventoryActivity;
        if (inventory != null) {
            inventory.refresh();
        }
    }
}
