/*
 * Parses an item record from a ByteBuffer field by field and turns it into a Gear. The id is read
 * as a 4-byte int when the launcher settings enable wideIds and as an unsigned 2-byte short
 * otherwise, so the record's length depends on that setting. hasTrailer consumes one more byte at
 * the end.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class RecordHeader
{
	public short typeId;
	public int id;
	public byte isLocked;
	public byte isBound;
	public byte level;
	public EquipSlotInfo slotInfo;
	public int price;
	public byte rarity;
	public short durability;
	public short weight;
	public Extension extension;
	
	
	public RecordHeader(ByteBuffer buffer, boolean hasTrailer)
	{
		this.typeId = buffer.getShort();
		int sizeValue;
		if (GameLauncher.settings.wideIds)
        {
            sizeValue = buffer.getInt();
        }
        else
        {
            short shortValue = buffer.getShort();
            MessageDigest digest = DigestHolder.digest;
            // The mask reads the short as unsigned; e.g. a stored -1 becomes 65535.
            sizeValue = shortValue & 0xFFFF;
        }
        id = sizeValue;
		this.isLocked = buffer.get();
		this.isBound = buffer.get();
		this.level = buffer.get();
		this.slotInfo = new EquipSlotInfo(buffer);
		this.price = buffer.getInt();
		this.rarity = buffer.get();
		this.durability = buffer.getShort();
		this.weight = buffer.getShort();
		this.extension = new Extension(buffer);
        if (hasTrailer) {
            buffer.get();
        }
	}
	
	public final Gear toGear()
	{
		return new Gear(id, typeId, level, GameConstants.slotTable()[rarity], isBound != 0, isLocked != 0, false, price, 0, durability, slotInfo, 0, extension);
	}
}
