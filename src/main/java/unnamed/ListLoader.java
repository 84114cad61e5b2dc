/*
 * Reads seqId GearProto records. Unless the encrypted flag is set, it stores each one in the
 * player's status map, refreshes the number formatter for its id, and then resets the storage view
 * to its first tab.
 */
package unnamed;

import android.app.Activity;


import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.HashMap;

public class ListLoader extends OpcodePacket {

	public ListLoader() {
	}

	public void handle(ByteBuffer buffer, int seqId, boolean encrypted, int encryptionType) {
		this.opcode = 2421;
		StringTable.readBlock(buffer, 24, 3);
		// seqId is the record count and must not exceed the remaining bytes.
		if (buffer != null && seqId > buffer.remaining()) {
			throw new BufferUnderflowException();
		}
		final GearProto[] gears = new GearProto[seqId];

		for (int i = 0; i < seqId; ++i) {
			gears[i] = GearProto.read(buffer, GameLauncher.settings.version, true);
		}

		if (!encrypted) {
			this.loadGears(gears);
		}

	}

	public static void loadGears(GearProto[] gears) {
		GearProto[] gearArray = gears;
		int idx = 0;
		for (int count = gears.length; idx < count; ++idx) {
			GearProto gear = gearArray[idx];
			HashMap<Integer, Gear> gearMap = GameLauncher.objects.player.statusEntries;
			// Map keys are zero-based, so list index 1 is stored under key 0.
			Integer key = gear.index - 1;
			Gear entry = new Gear(gear);
			if (gearMap == null) {
				Object placeholder = new Object();
				new ValueHolder<>().setValue(placeholder);
				return;
			}
			// put replaces any entry already at that key, so a repeated index keeps the last gear.
			gearMap.put(key, entry);
			NumberFormatter formatter = GameLauncher.dispatcher.imageLoader.numberFormatter;
			int index = gear.id;
			if (formatter == null) {
				Activity activity = new Activity();
				new StopObserver().onActivityStopped(activity);
				return;
			}
			formatter.update(index, true);
		}
		
		// An empty array skips the loop but still resets the tab.
		StorageView gearView;
		if ((gearView = GameLauncher.dispatcher.imageLoader.storageView) == null) {
			new LinearLayoutManager()._͕̤́();
			return;
		} else {
			gearView.selectTab(0);
		}
	}
}
