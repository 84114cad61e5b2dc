/*
 * Parses count gear records from the buffer using the configured version, then passes them to
 * PacketReceiver unless unk1 is set.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Reads a list of items from a packet.
 */
public final class ItemListReader2 extends OpcodePacket {
	@Override
	public final void handle(ByteBuffer inreader, int count, boolean unk1, int limit) {
		this.opcode = 0x900;
		GearProto[] items = new GearProto[count];
		for (int i = 0; i < count; i++) {
			items[i] = GearProto.parse(inreader, GameLauncher.settings.version, true);
		}
		// Parsing runs even when unk1 is set, so the buffer is still advanced past all the
		// records.
		if (unk1) return;
		PacketReceiver.processGears(items);
	}
}
