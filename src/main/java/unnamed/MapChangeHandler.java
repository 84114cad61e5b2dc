package unnamed;

import java.nio.ByteBuffer;

/**
 * Handles opcode 145, a map change on the same map server: the map's name and the cell. The new
 * map loads on the map worker (DelayedUpdate) over the connection that stays.
 */
public final class MapChangeHandler extends OpcodePacket {

	@Override
	public final void handlePacket(ByteBuffer buf, int ping, boolean dump, int magic) {
		opcode = 145;
		String mapName = StringTable.readString(buf, 16, 1);
		short x = buf.getShort();
		short y = buf.getShort();
		if (dump) return;
		GameLauncher.dispatcher.post(new DelayedUpdate(mapName, x, y), 0);
	}
}
