/*
 * Handles a one-byte delete notice: the byte is mapped to an outcome, and outcomes 0 to 4 each
 * post a fixed string from the shared string table to the chat panel. Both the string table and
 * the chat state come from GameLauncher.dispatcher.imageLoader, so they must be set up before a
 * packet arrives. When the encrypted flag is set, the byte is read and ignored.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.nio.ByteBuffer;

public final class DeleteNotifier extends OpcodePacket {

	public DeleteNotifier() {
	}

	@Override
	public void handle(ByteBuffer buffer, int seqId, boolean encrypted, int encryptionType) {
		this.opcode = 371;
		if (buffer == null) {
			Activity activity = new Activity();
			new DestroyObserver().onActivityDestroyed(activity);
			return;
		}
		// The byte is read before the encrypted check, so it is consumed either way; being signed,
		// a byte above 127 gives a negative index and throws.
		final byte code = buffer.get();
		if (!encrypted) {
			// The raw byte goes through the lookup(5) table, then ArrayPool.kindOf. Only results 0
			// to 4 post a message.
			final int status = ArrayPool.kindOf(ArrayPool.lookup(5)[code]);
			final ChatState chatPanel;
			final StringTable strings;
			final String msg;
			// Outcomes map to string ids 395 to 399 in order; for example, outcome 2 posts string
			// 397.
			switch (status) {
			case 0:
				chatPanel = GameLauncher.dispatcher.imageLoader.chatState;
				strings = GameLauncher.dispatcher.imageLoader.strings;
				if (strings == null) {
					new PivotTransform().setPivotY(Float.MIN_VALUE);
					return;
				}
				msg = strings.getString(395);
				if (chatPanel == null) {
					Bundle bundle = new Bundle();
					Activity activity = new Activity();
					new SaveStateObserver().onActivitySaveInstanceState(activity, bundle);
					return;
				}
				// Every outcome except 2 uses colour value 16711680.
				chatPanel.addMessage(msg, 16711680);
				break;
			case 1:
				chatPanel = GameLauncher.dispatcher.imageLoader.chatState;
				strings = GameLauncher.dispatcher.imageLoader.strings;
				msg = strings.getString(396);
				if (chatPanel == null) {
					Bundle bundle = new Bundle();
					Activity activity = new Activity();
					new SaveStateObserver().onActivitySaveInstanceState(activity, bundle);
					return;
				}
				chatPanel.addMessage(msg, 16711680);
				break;
			case 2:
				chatPanel = GameLauncher.dispatcher.imageLoader.chatState;
				strings = GameLauncher.dispatcher.imageLoader.strings;
				if (strings == null) {
					new TableFallback().onMissing();
					return;
				}
				msg = strings.getString(397);
				if (chatPanel == null) {
					new ChatFallback().onMissing();
					return;
				}
				// Outcome 2 is the only one posted with colour value 65535.
				chatPanel.addMessage(msg, 65535);
				break;
			case 3:
				chatPanel = GameLauncher.dispatcher.imageLoader.chatState;
				strings = GameLauncher.dispatcher.imageLoader.strings;
				msg = strings.getString(398);
				if (chatPanel == null) {
					Bundle bundle = new Bundle();
					Activity activity = new Activity();
					new SaveStateObserver().onActivitySaveInstanceState(activity, bundle);
					return;
				}
				chatPanel.addMessage(msg, 16711680);
				break;
			case 4:
				chatPanel = GameLauncher.dispatcher.imageLoader.chatState;
				strings = GameLauncher.dispatcher.imageLoader.strings;
				msg = strings.getString(399);
				if (chatPanel == null) {
					Bundle bundle = new Bundle();
					Activity activity = new Activity();
					new SaveStateObserver().onActivitySaveInstanceState(activity, bundle);
					return;
				}
				chatPanel.addMessage(msg, 16711680);
				break;
			// Any other outcome posts nothing.
			default:
				break;
			}
		}
	}
}
