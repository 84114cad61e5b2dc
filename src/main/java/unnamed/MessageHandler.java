/*
 * Turns a one-byte result packet into an error dialog. The byte picks a string id and the string
 * is read from the table. The image loader is then reset, and the dialog shows the text followed
 * by the code, such as "text (error#2)".
 */
package unnamed;

import android.app.AlertDialog;

import java.nio.ByteBuffer;

public final class MessageHandler extends BasePacketHandler
{
	@Override
	public final void handle(ByteBuffer immutableData, int flags, boolean truncated, int plainSizeEstimate)
	{
		opcode = 110;

		if (immutableData == null)
		{
			return;
		}

		// Reads the first byte and advances the buffer; the byte is signed, so codes above 127
		// arrive negative and fall to the generic message.
		final byte result = immutableData.get();

		if (truncated)
			return;

		final StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
		final int messageId;

		// Result codes 0 to 3 have their own message, any other code a generic one.
		switch (result)
		{
			case 0:
				messageId = 11;

				if (strings == null)
					return;

				break;
			case 1:
				messageId = 299;
				break;
			case 2:
				messageId = 1273;
				break;
			case 3:
				messageId = 1356;
				break;
			default:
				messageId = 12;
				break;
		}

		final String message = strings.getString(messageId);

		final ImageLoader2 turn = GameLauncher.dispatcher.imageLoader;

		if (turn == null)
			return;

		turn.reset();

		AlertDialog.Builder builder = new AlertDialog.Builder(GameLauncher.dispatcher);

		builder.setMessage(
			new StringBuilder()
				.append(message)
				.append(" (error#")
				.append(result)
				.append(')')
				.toString()
		);

		builder.show();
	}
}
