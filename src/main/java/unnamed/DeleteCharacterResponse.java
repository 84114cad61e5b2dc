/*
 * Handles the reply to cancelling a character's deletion. It reads two ints, maps the second
 * through a lookup table, and then either shows a failure toast naming the outcome or resets the
 * character select pager.
 */
package unnamed;

import android.widget.Toast;


import java.nio.ByteBuffer;

public final class DeleteCharacterResponse extends OpcodePacket {

	public DeleteCharacterResponse() {
	}

	public final void handle(ByteBuffer buffer, int seqId, boolean encrypted, int encryptionType) {
		this.opcode = 2092;
		if (buffer == null) {
			new BufferFallback().onMissing();
			return;
		} else {
			// The first int is skipped; only the second carries the status.
			buffer.getInt();
			if (buffer == null) {
				new PivotTransform().getLocalMatrix();
				return;
			} else {
				int status = buffer.getInt();
				// With encrypted set, the bytes are consumed but nothing is shown.
				if (encrypted) {
					return;
				}

				// The raw status indexes lookup(3), so a value outside that table throws
				// ArrayIndexOutOfBoundsException; mapped value 2 counts as success.
				status = ArrayPool.lookup(3)[status];
				if (status != 2) {
					Dispatcher dispatcher = GameLauncher.dispatcher;
					StringBuilder message = EnumLookupUtils.createBuilder("Failed to cancel character deletion : ");
					String reason = EnumLookupUtils.outcomeName(status);
					if (message == null) {
						new LinearLayoutManager()._̵̳̹(false);
						return;
					}

					message.append(reason);
					if (message == null) {
						int[] extraSpace = new int[2];
						LayoutState2 scrollState = new LayoutState2();
						new LinearLayoutManager()._̽̓̾(scrollState, extraSpace);
						return;
					}

					// Duration 1 is Toast.LENGTH_LONG.
					Toast toast = Toast.makeText(dispatcher, message.toString(), 1);
					if (toast == null) {
						new ToastFallback().onMissing();
						return;
					}
					toast.show();
				} else {
					CharacterSelectPager pager = GameLauncher.dispatcher.imageLoader.characterSelectPager;
					if (pager == null) {
						new PagerFallback().onMissing();
						return;
					}

					pager.setSelectedSlot(0);
				}

			}
		}
	}
}
