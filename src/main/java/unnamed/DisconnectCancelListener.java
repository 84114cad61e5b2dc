/*
 * Turns cancelling a dialog into a thrown ScriptException reporting a lost connection to the
 * master server.
 */
package unnamed;

import android.content.DialogInterface;

public final class DisconnectCancelListener implements DialogInterface.OnCancelListener {

    @Override
    public final void onCancel(DialogInterface dialog) {
        throw new ScriptException("Disconnected from master-server", false);
    }
}
