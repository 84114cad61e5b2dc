/*
 * A dialog click listener that ignores every click, whatever button or index it is given.
 */
package unnamed;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
