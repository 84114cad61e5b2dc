package unnamed;

import java.nio.ByteBuffer;

public final class EquipSlotInfo
{
	/**
	 * Always four slot ids, filled in order.
	 */
	public int slots[] = new int[4];
	
	// slot ids are ints with wide ids, otherwise unsigned shorts
	public EquipSlotInfo(ByteBuffer packet) {
		for(int i = 0; i < slots.length; ++i) {
			slots[i] = GameLauncher.settings.wideIds ? packet.getInt() : (packet.getShort() & 0xffff);
		}
	}
	
	/**
	 * Each short is masked to 0..65535, so (short)-1 becomes 65535. The array needs at least four
	 * entries; with wide ids it only logs.
	 */
	public EquipSlotInfo(short[] slots) {
		if( GameLauncher.settings.wideIds )
			ErrorLogger.log("attempt to create short equipslotinfo while packetver wants long");
		
		for(int i = 0; i < this.slots.length; ++i)
			this.slots[i] = slots[i] & 0xffff;
	}
}
