package unnamed;

import android.app.Dialog;

/** The dialogs of the login screens: the server list's controller and the dialog that is up. */
public final class DialogManager {
    public MainScreenController controller;
    /** A dialog waiting to be dismissed. */
    public Dialog pendingDialog;
    public final Scheduler worker = new Scheduler();
    public final Panel loginPanel = new Panel();
    public final Panel serverPanel = new Panel();

    /** Dismisses the login and server dialogs and drops the controller. */
    public final void release() {
        loginPanel.dismiss();
        serverPanel.dismiss();
        controller = null;
    }

    /** One dialog of the login screens. */
    public static final class Panel {
        public Dialog dialog;

        final void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }
}
