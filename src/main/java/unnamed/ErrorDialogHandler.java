/*
 * Handler built with 3 and null for ByteSink that, after the base class handles a payload, shows
 * the inherited data bytes as text in an untitled alert dialog, unless crypted is set.
 */
package unnamed;

import android.app.AlertDialog;

import java.nio.ByteBuffer;

public final class ErrorDialogHandler extends ByteSink {

	public ErrorDialogHandler() {
		super(3, null);
	}

	@Override
	public final void handle(ByteBuffer bytes, int offset, boolean crypted, int total) {
		super.handle(bytes, offset, crypted, total);
		if (crypted) {
			return;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(GameLauncher.dispatcher);
		String text = DigestHolder.toText((byte[]) data, ((byte[]) data).length, 3);
		builder.setTitle(null);
		builder.setMessage(text);
		builder.show();
	}
	
}
