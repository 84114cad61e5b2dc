package unnamed;

import android.app.AlertDialog;

/**
 * Runs on the UI thread after a logout: shows the message that ended the session, if there was
 * one, with Reconnect (login again with the same account, back to character select) and OK (back
 * to the login screen).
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
                .setPositiveButton("OK", (dialog, which) -> GameLauncher.logout())
                .setNegativeButton("Reconnect", (dialog, which) ->
                        GameLauncher.connectLogin(GameLauncher.loginSession, GameLauncher.userName, GameLauncher.password))
                .show();
    }
}
