/*
 * Parses an incoming quest record and sets opcode 691. Unless the input is flagged encoded, stores
 * the record as a TimedSamples entry keyed by quest id and refreshes the quest screen.
 */
package unnamed;

import android.app.Activity;

import java.nio.ByteBuffer;

public final class RecordsPacket extends OpcodePacket {
	@Override
	public final void handle(ByteBuffer buffer, int size, boolean encoded, int length) {
		opcode = 691;

		if (buffer == null) {
			Activity activity = new Activity();
			new ActivityCallbacks2().onActivityResumed(activity);
			return;
		}

		// A 15-byte header (quest id, active, two times, hunt count), then three RecordHeader6
		// hunts; short input throws BufferUnderflowException.
		int questId = buffer.getInt();

		if (buffer == null) {
			new ViewAnimator().setRotation(Float.intBitsToFloat(-7));
			return;
		}

		boolean active = buffer.get() != 0;

		if (buffer == null) {
			new PaintHelper().getTrimPathEnd();
			return;
		}

		buffer.getInt();

		if (buffer == null) {
			new PaintHelper().getStrokeColor();
			return;
		}

		buffer.getInt();

		if (buffer == null) {
			new ViewAnimator().setTranslateY(Float.intBitsToFloat(-3));
			return;
		}

		short hunts = buffer.getShort();
		RecordHeader6[] headers = new RecordHeader6[3];

		// All three hunt records are read whatever the hunt count, so the buffer always advances
		// past the full block.
		for (int i = 0; i < 3; i++) headers[i] = new RecordHeader6(buffer);
		if (encoded) {
			// Encoded input is read but not stored.
			return;
		}
		// The character's new quest joins the list, as 0x02B2 lists them.
		TimedSamples quest = new TimedSamples();
		quest.active = active;
		// The item count is the hunt count clamped to 0..3; for example, 5 gives 3 and -1 gives 0.
		// Only that many leading headers become items.
		quest.items = new ItemSlot[Math.max(0, Math.min(hunts, headers.length))];
		for (int i = 0; i < quest.items.length; i++) {
			quest.items[i] = new ItemSlot(0, headers[i].id, 0, headers[i].userId, headers[i].version);
		}
		// Stored before the refresh, so the quest screen can read the new entry.
		GameLauncher.bitmapCache.samplesById.put(questId, quest);
		GameLauncher.dispatcher.imageLoader.questScreen.refresh();
	}
}
