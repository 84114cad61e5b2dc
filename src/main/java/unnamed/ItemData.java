package unnamed;

import java.nio.ByteBuffer;

/**
 * One item of an NPC market (packet 2517): its id, type, price, the amount on sale (gearLevel,
 * lowered as purchases go through) and its weight (slots).
 */
public final class ItemData {
    public final int gearId;
    public final int gearType;
    public final int price;
    public int gearLevel;
    public final int slots;

    public ItemData(ByteBuffer buffer) {
        gearId = GameLauncher.settings.wideIds ? buffer.getInt() : buffer.getShort() & 0xFFFF;
        gearType = buffer.get();
        price = buffer.getInt();
        gearLevel = buffer.getInt();
        slots = buffer.getShort() & 0xFFFF;
    }
}
