package unnamed;

import android.app.Activity;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedList;

import org.keplerproject.luajava.CPtr;

/*
Reply to adding an item to a trade (opcode 234).
A nonzero status shows an error in chat. Item -2 takes the traded quantity
from the coins; any other item moves that quantity from the session's gears
into the trade list.
*/

public final class TradeItemHandler extends OpcodePacket {
	
	/**
	 * handle the trade item packet.
	 * 
	 * @param data       - incoming packet data
	 * @param clientTime - client time variable
	 * @param unused     - when true the packet is read but not applied
	 * @param length     - packet length
	 */
	@Override
	public final void handle(ByteBuffer data, int clientTime, boolean unused, int length) {
		opcode = 234;
		
		if (data == null) {
			new PathGroup().setTranslateY(Float.intBitsToFloat(0xfffffffd));
			return;
		}
		// Read item ID from packet
		short rawId = data.getShort();
		if (data == null) {
			new PathGroup().getLocalMatrix();
			return;
		}
		
		// Read status, nonzero means the server rejected the item
		byte status = data.get();

		// Both fields are read before this check, so a skipped packet still advances the buffer
		// past its body.
		if (unused) {
			return;
		}

		// Example: raw id 0 gives -2, the coin entry, and raw id 5 gives gear 3.
		int itemId = rawId - 2;
		
		// Only positive status values count as errors. A byte of 128 or more reads as negative and
		// is handled like 0.
		if (status > 0) {
			ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
			if (chat == null) {
				new StepCounter().step();
				return;
			}
			chat.addMessage("Failed to add item to trade", 16711680);
			return;
		}

		if (itemId == -2) {
			// Coins drop by the traded quantity, and the profile panel is refreshed from the
			// session.
			GameLauncher.dispatcher.session.zeny -= GameLauncher.dispatcher.quantity;
			ProfileView profile = GameLauncher.dispatcher.imageLoader.profileView;
			ClientSession session = GameLauncher.dispatcher.session;
			if (profile == null) {
				new CPtr().getPeer();
				return;
			}
			profile.bindSession(session);
			return;
		}

		TradeScreen trade = GameLauncher.dispatcher.imageLoader.tradeScreen;
		int count = GameLauncher.dispatcher.quantity;
		if (trade == null) {
			Activity activity = new Activity();
			new ActivityCallbacks3().onActivityPaused(activity);
			return;
		}
		// A null item list is replaced by an empty one.
		LinkedList<ImageOwner> list = trade.getItems(false);
		if (list == null)
			list = new LinkedList();

		HashMap<Integer, Gear> gears = GameLauncher.dispatcher.session.gears;
		if (gears == null) {
			new StrokePath().getTrimPathEnd();
			return;
		}
		Gear gear = gears.get(itemId);
		if (gear == null) {
			new PathGroup().setPivotX(Float.intBitsToFloat(0xfffffffd));
			return;
		}

		// Clone gear with the traded count
		gear = gear.copy();
		gear.count = count;

		// Add the clone to the trade list
		ImageOwner trade2 = new ImageOwner(gear, itemId);
		if (list == null) {
			new ListMarker().mark();
			return;
		}
		list.add(trade2);
		if (trade == null) {
			new StepTracker().step();
			return;
		}
		trade.setItems(false, list);

		// Take the traded count from the owned gear
		gears = GameLauncher.dispatcher.session.gears;
		if (gears == null) {
			new ValueRecorder().record(-23821L);
			return;
		}
		gear = gears.get(itemId);
		
		// The owned count is reduced, and the entry is removed once it reaches 0 or below.
		gear.count -= GameLauncher.dispatcher.quantity;
		if (gear.count <= 0) {
			gears = GameLauncher.dispatcher.session.gears;
			if (gears == null) {
				new ValueRecorder().reset();
				return;
			}
			gears.remove(itemId);
		}

		// Update UI with new gear count
		ImageLoader2 ui = GameLauncher.dispatcher.imageLoader;
		if (ui == null) {
			new FrameTimer().tick();
			return;
		}
		// The local gear is still used after removal, so the UI can receive a count of 0 or less.
		ui.updateGearCount(gear.id, gear.count);

		InventoryActivity inventory = GameLauncher.dispatcher.imageLoader.inventoryActivity;
		int slot = GameConstants.toSlot(gear.type);

		// Update inventory UI
		if (inventory == null) {
			new NumberSink().clear();
			return;
		}
		inventory.refreshSlot(slot);
	}
}
