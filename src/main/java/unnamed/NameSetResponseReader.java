/*
 * Reads a version int and one ByteHeader per entry. Unless compressed, it replaces the session's
 * tag keys with the entries' texts, stores the version on a fresh chat room tag, and attaches the
 * chat room panel on the UI thread.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class NameSetResponseReader extends BasePacketHandler {

	@Override
	public void read(ByteBuffer buf, int entriesCount, boolean compressed, int protocolVersion) {
		opcode = 0xdb;
		int version = buf.getInt();
		ByteHeader[] entries = new ByteHeader[entriesCount];
		int i;
		for (i = 0; i < entries.length; i++)
			entries[i] = new ByteHeader(buf);
		if (compressed) return;
		ClientSession player = GameLauncher.dispatcher.session;
		if (player.tagSet == null)
			player.tagSet = new TagSet();
		player.chatRoom = new TargetTag();
		player.chatRoom.exiting = version;
		player.tagSet.keys.clear();
		for (i = 0; i < entries.length; i++)
			player.tagSet.keys.add(new StringKey(entries[i].text));
		DraggableDialogPanel fragment = GameLauncher.dispatcher.imageLoader.chatRoomActivity;
		GameLauncher.dispatcher.runOnUiThread(fragment::attach);
	}

}
