package unnamed;

import android.content.DialogInterface;

public final class CancelListener implements android.content.DialogInterface.OnCancelListener {
    /** The panel shown in the dialog. */
    public final DraggableDialogPanel panel;

    public CancelListener(DraggableDialogPanel panel) {
        this.panel = panel;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // Cancelling the dialog (back key, a tap outside) closes the panel, as its close button does.
        panel.dismiss();
    }
}
