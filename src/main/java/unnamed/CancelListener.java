package unnamed;

import android.content.DialogInterface;

public final class CancelListener implements android.content.DialogInterface.OnCancelListener {
    /** The panel shown in the dialog; a cancel does not read it. */
    public CancelListener(DraggableDialogPanel panel) {
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // Cancelling the dialog ends the whole process with exit status 0.
        System.exit(0);
    }
}
