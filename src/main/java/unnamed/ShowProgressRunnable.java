/*
 * Shows or updates a progress dialog titled Loading. The first run creates it with message via
 * ProgressDialog.show on GameLauncher.dispatcher and stores it in loader.progressDialog, and later
 * runs only replace that dialog's message.
 */
package unnamed;

import android.app.ProgressDialog;

public final class ShowProgressRunnable implements Runnable {

    /** Owning image loader. */
    public final ImageLoader2 loader;

    /** Progress message. */
    public final String message;

    public ShowProgressRunnable(ImageLoader2 loader, String message) {
        this.loader = loader;
        this.message = message;
    }

    @Override
    public void run() {
        ProgressDialog dialog = loader.progressDialog;
        if (dialog == null) {
            // show already displays the message, so nothing further is needed on this first run.
            loader.progressDialog = ProgressDialog.show(GameLauncher.dispatcher, "Loading", message);
            return;
        }
        String msg = message;
        if (dialog == null) {
            SessionHolder holder = new SessionHolder();
            holder.fail();
            return;
        }
        dialog.setMessage(msg);
    }
}
