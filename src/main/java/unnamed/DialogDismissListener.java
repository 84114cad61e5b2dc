/*
 * Click handler that calls CharacterAdapter.resetSelection and then dismisses the adapter's
 * dialog; the static reset runs first, so it happens even when no dialog is set.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    /** Owning adapter. */
    public final CharacterAdapter adapter;

    public DialogDismissListener(CharacterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        CharacterAdapter.resetSelection();
        Dialog dialog = adapter.dialog;
        if (dialog == null) {
            // Dialog not initialized.
            ByteHelper helper = new ByteHelper();
            helper.fail();
            return;
        }
        dialog.dismiss();
    }
}
