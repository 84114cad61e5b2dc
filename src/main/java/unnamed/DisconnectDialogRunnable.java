package unnamed;

import android.app.AlertDialog;

/**
 * Runs on the UI thread after a logout: shows the message that ended the session, if there was
 * one.
 */
public final class DisconnectDialogRunnable implements Runnable {
    public final String message;

    public DisconnectDialogRunnable(String message) {
        this.message = message;
    }

    @Override
    public final void run() {
        if (message == null) {
            return;
        }
        new AlertDialog.Builder(GameLauncher.dispatcher)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton("OK", null)
                .show();
    }
}
