package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * The close button of the create-character popup: clears the choices, as a tap outside the
 * popup does (DismissDialogClickListener2), and dismisses it.
 */
public final class CloseClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        CharacterAdapter.resetSelection();
        Dialog dialog = HostScreen.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
