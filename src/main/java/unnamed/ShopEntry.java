package unnamed;

import java.nio.ByteBuffer;

/**
 * One item of an NPC shop's list: its price, the price asked after discount (amount), its type as
 * an index into the item type table, and its id (an int with wide ids, else an unsigned short).
 */
public final class ShopEntry {
    public final int price;
    public final int amount;
    public final int typeIndex;
    public final int itemId;

    public ShopEntry(ByteBuffer buffer) {
        price = buffer.getInt();
        amount = buffer.getInt();
        typeIndex = buffer.get();
        itemId = GameLauncher.settings.wideIds ? buffer.getInt() : buffer.getShort() & 0xFFFF;
    }
}
