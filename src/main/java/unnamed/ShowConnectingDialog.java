package unnamed;

import android.app.ProgressDialog;

public final class ShowConnectingDialog implements Runnable {

	@Override
	public void run() {
		// Creates and shows a dialog, so it must run on the UI thread.
		App.activity.screen.progressDialog = new ProgressDialog(App.activity);
		App.activity.screen.progressDialog.setTitle("Please wait");
		App.activity.screen.progressDialog.setMessage("Connecting");
		App.activity.screen.progressDialog.show();
	}

}
