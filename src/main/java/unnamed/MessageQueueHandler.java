/*
 * Handles a packet holding a code string and a message string, read before the crypted check so
 * the buffer advances either way.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class MessageQueueHandler extends OpcodePacket {

	/**
	 * Lazily creates the session archive, stores the pair, posts yellow chat lines from string
	 * entries 371 and 372, and then sends packet.
	 */
	public static void addEntry(OpcodePacket packet, String code, String message) {
		ClientSession client = GameLauncher.dispatcher.session;
		if (client.archive == null) {
			client.archive = new ArchiveIndex();
		}
		GameLauncher.dispatcher.session.archive.stringPairs.add(new StringPair(code, message));
		ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
		String text;
		chat.addMessage(String.format(GameLauncher.dispatcher.imageLoader.strings.get(371), code), 0xFFFF00);
		// An empty message gets no second chat line.
		if (message.length() > 0) {
			chat = GameLauncher.dispatcher.imageLoader.chatState;
			text = String.format(GameLauncher.dispatcher.imageLoader.strings.get(372), message);
			chat.addMessage(text, 0xFFFF00);
		}
		packet.send();
	}

	@Override
	public final void handle(ByteBuffer bytes, int offset, boolean crypted, int total) {
		opcode = 2105;
		String code = StringTable.readString(bytes, 24, 3);
		String message = StringTable.readString(bytes, 40, 3);
		if (crypted) {
			return;
		}

		addEntry(this, code, message);
	}
}
