/*
 * Handles an incoming packet by consuming its leading byte and, unless the packet was truncated,
 * showing a confirmation dialog. The dialog's message comes from the shared string table, and its
 * OK button runs an OkClickListener.
 */
package unnamed;

import android.app.AlertDialog;


import java.nio.ByteBuffer;

public final class ConfirmDialogHandler extends OpcodePacket {
	@Override
	public final void handle(ByteBuffer data, int size, boolean truncated, int xorValue) {
		packetId = 595;
		if (data == null) {
			new ViewHelper().setTranslateY(Float.intBitsToFloat(0xfffffff8));
			return;
		}
		// The byte is read before the truncation check, so the buffer position advances even when
		// no dialog is shown.
		data.get();

		if (truncated) {
			return;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(GameLauncher.dispatcher);
		StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
		if (strings == null) {
			new StateHelper().isStateful();
			return;
		}
		// Entry 1029 of the string table supplies the dialog text.
		String message = strings.get(1029);
		if (builder == null) {
			new ComponentActivity().setContentView(-6);
			return;
		}
		builder.setMessage(message);
		OkClickListener l = new OkClickListener();
		if (builder == null) {
			new PacketDecoder2().reset();
			return;
		}
		builder.setPositiveButton("OK", l);
		if (builder == null) {
			new StateDrawable().reset();
			return;
		}
		// With a null listener, Cancel only dismisses the dialog.
		builder.setNegativeButton("Cancel", null);
		if (builder == null) {
			new UnitOverlayController().update(-10539L);
			return;
		}
		builder.show();
	}
}
