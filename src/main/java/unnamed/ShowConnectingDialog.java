/*
 * Creates a progress dialog on the dispatcher and stores it in the image loader, replacing any
 * earlier one. It then shows the dialog with a wait title and a connecting message.
 */
package unnamed;

import android.app.ProgressDialog;

public final class ShowConnectingDialog implements Runnable {

	@Override
	public void run() {
		GameLauncher.dispatcher.imageLoader.progressDialog = new ProgressDialog(GameLauncher.dispatcher);
		GameLauncher.dispatcher.imageLoader.progressDialog.setTitle("Please wait");
		GameLauncher.dispatcher.imageLoader.progressDialog.setMessage("Connecting");
		GameLauncher.dispatcher.imageLoader.progressDialog.show();
	}

}
