/*
 * Ends the whole process with exit status 1 whenever the dialog it listens to is cancelled.
 */
package unnamed;

import android.content.DialogInterface;

public final class ExitOnCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
        System.exit(1);
    }
}
