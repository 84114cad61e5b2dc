package unnamed;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * One hotkey of the hotkey list packets: whether it holds a skill, the item or skill id and the
 * skill level or item count. Its static setFlag applies the answer to taking an item off.
 */
public final class ItemEntry2 {
    public final boolean isSkill;
    public final int id;
    public final short count;

    public ItemEntry2(ByteBuffer buffer) {
        isSkill = buffer.get() != 0;
        id = buffer.getInt();
        count = buffer.getShort();
    }

    /**
     * When removed is set, the item at the given wire index (its map key plus 2) is no longer
     * worn, and the inventory shows it again.
     */
    public static void setFlag(short index, boolean removed) {
        if (!removed) {
            return;
        }
        HashMap<Integer, Gear> gears = GameLauncher.dispatcher.session.gears;
        Gear gear = gears.get(index - 2);
        if (gear == null) {
            return;
        }
        gear.equipMask = 0;
        GameLauncher.dispatcher.imageLoader.characterView.remove(index - 2);
        InventoryActivity inventory = GameLauncher.dispatcher.imageLoader.inventoryActivity;
        if (inventory != null) {
            inventory.updateItem(gear.index);
        }
    }
}
