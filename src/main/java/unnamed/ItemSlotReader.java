/*
 * Parses one item-slot packet from a ByteBuffer. All fields are read in a fixed order before the
 * discarded check, so the buffer advances past the whole record even when it is ignored. Otherwise
 * a chat message looked up from the type is shown. For type 1, the stack is reduced in the
 * session's gear map and a new Gear is placed in the first free attachment slot of the
 * letter-writing screen, whose weight is then updated.
 */
package unnamed;

import android.view.View;

import java.nio.ByteBuffer;

public final class ItemSlotReader extends BasePacketHandler {

	@Override
	public final void read(ByteBuffer b, int s, boolean discarded, int N) {
		this.packetId = 2565;

		int[] typeTable = EnumValues.of(5);
		var type = typeTable[b.get()];
		int index = b.getShort();
		var amount = b.getShort();
		// With wideIds the id is four bytes, otherwise an unsigned short: the 0xFFFF mask stops
		// sign extension, so a raw short of -1 becomes 65535.
		var itemId = GameLauncher.settings.wideIds ? b.getInt() : b.getShort() & 0xFFFF;
		var kind = ByteOps.getSlotMap()[b.get()];
		var firstFlag = b.get() != 0;
		var secondFlag = b.get() != 0;
		var attribute = b.get();

		// These two objects are built from the buffer at this point in the read order, after the
		// attribute byte and before the trailing short, flag and int.
		var reader = new EquipSlotInfo(b);
		var section = new Extension(b);
		var rodexValue = b.getShort();
		var thirdFlag = b.get() != 0;
		var extra = b.getInt();

		if (discarded) {
			return;
		}

		// The slot is the wire index minus two, so a wire index of 5 becomes slot 3, the key used
		// both for the gear map and the letter's item ids.
		index -= 2;
		var slot = (short) index;
		var res = GameLauncher.dispatcher.imageLoader.chatState;
		var text = GameLauncher.dispatcher.imageLoader.strings.lookup(ByteOps.toSlot(type));
		res.addMessage(text, 0xFFFF00);

		switch (type) {
			case 1:
				var entry = GameLauncher.dispatcher.session.gears.get((int) slot);
				// The stored stack loses the sent amount and leaves the map once fewer than one
				// remain. Its inventory row is removed either way.
				if (entry != null) {
					entry.count -= amount;
					if (entry.count < 1) {
						GameLauncher.dispatcher.session.gears.remove((int) slot);
					}
					GameLauncher.dispatcher.imageLoader.inventoryActivity.removeAt(entry.index);
				}
				entry = new Gear(itemId, amount, attribute, kind, secondFlag, firstFlag, thirdFlag, extra, 0, 0, reader, 0, section);
				var rodex = GameLauncher.dispatcher.imageLoader.letterWriteScreen;
				// Linear scan for the first null attachment slot. When the array is full, the item
				// is only logged and not attached.
				var slotIndex = 0;
				while (slotIndex < rodex.items.length && rodex.items[slotIndex] != null) {
					slotIndex++;
				}
				if (slotIndex == rodex.items.length) {
					ErrorLogger.log("can't add item to rodex: no slot");
				} else {
					rodex.itemIds[slotIndex] = slot;
					rodex.items[slotIndex] = entry;

					GameLauncher.dispatcher.imageLoader.loadGear(rodex.itemImages[slotIndex], entry, false);
					rodex.itemLabels[slotIndex].setText(String.valueOf(entry.count));
					rodex.itemLabels[slotIndex].setVisibility(View.VISIBLE);
					rodex.updateTax();
				}
				// The weight is updated even when no slot was free.
				GameLauncher.dispatcher.imageLoader.letterWriteScreen.updateWeight(rodexValue);
				break;
		}
	}
}
