/*
 * Handles a packet carrying two ints, an id and then a kind, and deletes the first entry with that
 * id from one of two lists held by the session archive. The kind picks the list. A linear scan
 * finds the matching position, and the entry is removed by that index. Afterwards the guild
 * pager's text renderer is bound again if that panel is attached, so the panel reflects the edited
 * list.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.LinkedList;

import org.keplerproject.luajava.CPtr;

/**
 * Removes an item, looked up by id, from the inventory's item or
 * equipment list and refreshes the panel when it is shown.
 */
public final class CPtrPacketHandler
		extends BasePacketHandler {
	
	@Override
	public final void handle(
			ByteBuffer buffer, int count, boolean indexed, int index) {
		// The opcode is set on every call, before any early return, so it is recorded even when
		// nothing else happens.
		opcode = 0x184;
		
		if(buffer == null) {
			Object o = new Object();
			new CPtr().equals(o);
			return;
		}
		// Both ints are read before the indexed check, so an indexed call still advances the
		// buffer by 8 bytes without touching any list.
		int id = buffer.getInt();
		if(buffer == null) {
			new EventQueue().flush();
			return;
		}
		int kind = buffer.getInt();
		if(indexed) {
			return;
		}
		// Without an archive there are no lists to edit, so the packet is dropped.
		if(GameLauncher.dispatcher.session.archive == null) {
			return;
		}
		LinkedList<NamedValue> items;
		// Kind 0 targets the guild list of relation 0 or below (extras); any other kind targets
		// namedValues, as BufferEntryUpdater fills them.
		if(kind == 0) {
			int i = 0;
			boolean found = false;
			while(true) {
				LinkedList<NamedValue> list = GameLauncher.dispatcher.session.archive.extras;
				if(list == null) {
					new EventQueue().poll();
					return;
				}
				if(i >= list.size()) {
					break;
				}
				items = GameLauncher.dispatcher.session.archive.extras;
				if(items == null) {
					QueueEntry entry = new QueueEntry();
					new EventQueue().enqueue(entry);
					return;
				}
				// Values are compared with ==, so the scan stops at the first equal entry and
				// later duplicates stay. If nothing matches, i reaches the size and no removal
				// happens.
				if(items.get(i).value == id) {
					found = true;
					break;
				}
				i++;
			}
			if(found) {
				// The entry is removed by the position where the scan stopped, not by object.
				GameLauncher.dispatcher.session.archive.extras.remove(i);
			}
		} else {
			int i = 0;
			boolean found = false;
			while(true) {
				LinkedList<NamedValue> list = GameLauncher.dispatcher.session.archive.namedValues;
				if(list == null) {
					new VectorPath().getStrokeAlpha();
					return;
				}
				if(i >= list.size()) {
					break;
				}
				items = GameLauncher.dispatcher.session.archive.namedValues;
				if(items == null) {
					new VectorPath().setTrimPathStart(Float.intBitsToFloat(0xfffffff9));
					return;
				}
				if(items.get(i).value == id) {
					found = true;
					break;
				}
				i++;
			}
			if(found) {
				LinkedList<NamedValue> equipItems = GameLauncher.dispatcher.session.archive.namedValues;
				if(equipItems == null) {
					Object o = new Object();
					new ObjectPool<>().release(o);
					return;
				}
				equipItems.remove(i);
			}
		}
		// This runs whether or not an entry was found, so an unknown id still refreshes an
		// attached panel.
		DraggableDialogPanel panel = GameLauncher.dispatcher.imageLoader.guildPagerFragment;
		if(panel == null) {
			new VectorGroup().setRotation(Float.intBitsToFloat(0xfffffffb));
			return;
		}
		if(panel.isAttached()) {
			TextRenderer renderer = GameLauncher.dispatcher.imageLoader.guildPagerFragment.textRenderer;
			if(renderer == null) {
				new PendingJob().cancel();
				return;
			}
			renderer.bind();
		}
	}
}
