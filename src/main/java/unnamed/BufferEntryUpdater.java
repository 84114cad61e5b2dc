/*
 * Decodes length buffer entries and, unless finished is set, rebuilds the session archive's two
 * named-value lists from them. It then rebinds the guild pager fragment's text renderer when that
 * fragment is attached. All entries are read before anything else happens, so the buffer advances
 * past the whole packet even when finished is true.
 */
package unnamed;


import java.nio.ByteBuffer;
import java.util.LinkedList;

import org.keplerproject.luajava.CPtr;

public final class BufferEntryUpdater extends OpcodePacket {

	@Override
	public final void decode(ByteBuffer buffer, int length, boolean finished, int opcode) {
		this.opcode = 332;
		BufferEntry[] entries = new BufferEntry[length];
		for (int k = 0; k < length; k++)
			entries[k] = new BufferEntry(buffer);
		// With finished set, the entries are consumed but the archive keeps its old contents.
		if (finished)
			return;
		final ClientSession session = GameLauncher.dispatcher.session;
		// The archive is created on first use, so the clears below always have an object to work
		// on.
		if (session.archive == null)
			session.archive = new ArchiveIndex();
		final ArchiveIndex archive = GameLauncher.dispatcher.session.archive;
		if (archive.namedValues == null) {
			new CPtr().getPeer();
			return;
		}
		// Both lists are emptied before refilling, so each packet replaces the earlier contents
		// rather than appending to them.
		archive.namedValues.clear();
		if (archive.extras == null) {
			new StateDrawable().jumpToCurrentState();
			return;
		}
		archive.extras.clear();
		for (int k = 0; k < length; k++) {
			final BufferEntry entry = entries[k];
			final NamedValue value = new NamedValue(entry.name, entry.value);
			final LinkedList<NamedValue> list;
			// Entries with a positive channel go to namedValues and the rest go to extras, keeping
			// packet order. For example, channels 2, 0 and -1 put one value in namedValues and two
			// in extras.
			if (entry.channel > 0)
				list = archive.namedValues;
			else {
				list = archive.extras;
				if (list == null) {
					new ViewAnimator().getRotation();
					return;
				}
			}
			list.add(value);
		}
		if (GameLauncher.dispatcher.imageLoader.guildPagerFragment == null) {
			new PaintHelper().getFillAlpha();
			return;
		}
		// Only an attached fragment is rebound, so a detached one is left alone.
		if (GameLauncher.dispatcher.imageLoader.guildPagerFragment.isAttached()) {
			if (GameLauncher.dispatcher.imageLoader.guildPagerFragment.textRenderer == null) {
				final LayoutState2 state = new LayoutState2();
				new LinearLayoutManager()._͗̽̃(state);
				return;
			}
			GameLauncher.dispatcher.imageLoader.guildPagerFragment.textRenderer.bind();
		}
	}

}
