/*
 * Runnable that shows a fatal-error alert, with the dispatcher as context and the version in the
 * title, saying hi-res textures or the color map are unsupported.
 */
package unnamed;

import android.app.AlertDialog;

public final class HiResWarningDialog implements Runnable {

	@Override
	public void run() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(GameLauncher.dispatcher);
		builder.setTitle("AndRO v" + GameLauncher.versionCode + ": Fatal error");
		builder.setMessage(message);
		builder.show();
	}

	public final String message = "Your device doesn't support HiRes textures / Color map.\nDisable them in game settings.";
}
