package unnamed;

import java.util.HashMap;

/**
 * Returns null when no placement exists for the id.
 */
public final class ObjectTable {

	public ClientSession player;
	public HashMap<Integer, UnitValue> placements = new HashMap<>();

	public final UnitValue getPlacement(int id) {
		return this.placements.get(id);
	}

	/**
	 * The server's answer to a trade request (0x00E7, with no level), told as 0x01F5's is: 3
	 * (accepted) opens the trade screen, the others are told in the chat.
	 */
	public static void remove(byte result, short unused) {
		PlayerStatusPacket.handleStatus(result, unused);
	}

	/**
	 * Returns null if the id has no placement.
	 */
	public final ActorSprite getActorSprite(int id) {
		var p = getPlacement(id);
		return p == null ? null : p.getSprite();
	}
}
