/*
 * Reads a value, a 4-byte int if wideIds is set or a signed short otherwise, then posts string
 * entry 144 with the formatted number as a chat line in color 0xFFFF.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class StatusLineHandler extends OpcodePacket {

	@Override
	public final void handle(ByteBuffer bytes, int offset, boolean crypted, int total) {
		opcode = 266;

		int flags;
		if (GameLauncher.settings.wideIds) {
			flags = bytes.getInt();
		} else {
			// Unlike RangeLoader, this read is not masked, so a raw 0xFFFF becomes -1.
			flags = bytes.getShort();
		}
		if (crypted) {
			return;
		}

		ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;
		StringBuilder text = new StringBuilder();
		text.append(GameLauncher.dispatcher.imageLoader.strings.get(144));
		text.append(GameLauncher.dispatcher.imageLoader.numberFormatter.format(flags, true));
		chat.addMessage(text.toString(), 0xFFFF);
	}
}
