/*
 * Dialog click listener whose onClick does nothing, for a button that needs a listener but no
 * action.
 */
package unnamed;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
