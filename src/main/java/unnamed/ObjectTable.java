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
	 * The server's answer to a trade request: 3 (accepted) opens the trade screen; any other
	 * answer leaves it closed.
	 */
	public static void remove(byte result, short unused) {
		TradeScreen trade = GameLauncher.dispatcher.imageLoader.tradeScreen;
		if (result == 3 && trade != null) {
			trade.attach();
		}
	}

	/**
	 * Returns null if the id has no placement.
	 */
	public final ActorSprite getActorSprite(int id) {
		var p = getPlacement(id);
		return p == null ? null : p.getSprite();
	}
}
