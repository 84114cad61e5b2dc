package unnamed;

import android.app.ProgressDialog;

public final class ShowConnectingDialog implements Runnable {

	@Override
	public void run() {
		// Creates and shows a dialog, so it must run on the UI thread.
		GameLauncher.dispatcher.screen.progressDialog = new ProgressDialog(GameLauncher.dispatcher);
		GameLauncher.dispatcher.screen.progressDialog.setTitle("Please wait");
		GameLauncher.dispatcher.screen.progressDialog.setMessage("Connecting");
		GameLauncher.dispatcher.screen.progressDialog.show();
	}

}
