/*
 * read parses one IndexTableReader per entry. Unless the packet is compressed, it then posts a red
 * chat message for an empty list, or renders the entries as Gear items with a ListViewUpdater.
 * selectEntry collects qualifying gears from the session and opens the material selection view for
 * the entry with the given index.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ListingResponseReader extends BasePacketHandler {
	public IndexTableReader[] entries;
	public ArrayList<Gear> items = new ArrayList<>();
	public int[] counts = new int[] {0, 0, 0};
	public int maxCount = 3, count = 0;
	public int typeA = 994, typeB = 996, typeC = 995, typeD = 997;
	public int typeE = 1000, typeF = 998, typeG = 999;
	public boolean includeAll = false;

	@Override
	public void read(ByteBuffer buf, final int entriesCount, final boolean compressed, final int protocolVersion) {
		opcode = 0x18d;
		int i;
		entries = new IndexTableReader[entriesCount];
		for (i = 0; i < entriesCount; i++) entries[i] = new IndexTableReader(this, buf);
		// The entries were already parsed above, consuming their bytes from buf, before this
		// return.
		if (compressed) return;
		if (entriesCount == 0) {
			GameLauncher.dispatcher.imageLoader.chatState.addMessage(
					GameLauncher.dispatcher.imageLoader.strings.getString(425), 0xff0000
			);
		} else {
			Gear[] entries = new Gear[entriesCount];
			// Each Gear is built from its entry's index and 1.
			for (i = 0; i < entriesCount; i++) entries[i] = new Gear(this.entries[i].index, 1);
			count = 0;
			GameLauncher.dispatcher.imageLoader.glyphRenderer.render(entries, null, new ListViewUpdater(this));
		}
	}

	public void selectEntry(final int entryIndex, final boolean extraFlag4) {
		final ArrayList<Gear> players = new ArrayList<Gear>();
		HashMap<Integer, Gear> playersMap = GameLauncher.dispatcher.session.gears;
		for (final Map.Entry<Integer, Gear> entry : playersMap.entrySet()) {
			final Gear status = entry.getValue();
			if (status == null) continue;
			// Once count reaches maxCount, every remaining gear is skipped.
			if (count >= maxCount) continue;
			final int ptype = status.id;
			// typeE always qualifies; typeA..typeD only when includeAll is off
			if (ptype != typeE && (includeAll ||
					ptype != typeA && ptype != typeB &&
					ptype != typeC && ptype != typeD)
			) continue;
			// With extraFlag4 set no gear is collected, so the list shown is empty.
			if (extraFlag4) continue;
			players.add(status);
		}
		int i;
		// Linear search by index; if nothing matches, the method returns without changing the
		// view.
		for (i = 0; i < entries.length; i++)
			if (entries[i].index == entryIndex) break;
		if (i == entries.length) return;
		final IndexTableReader current = entries[i];
		final MaterialSelectActivity view = GameLauncher.dispatcher.imageLoader.materialSelectActivity;
		view.scrollCallback = new LayoutStateApplier(this, current, extraFlag4);
		view.listView.setAdapter(new ListingAdapter(players));
		view.show(true);
	}

}
