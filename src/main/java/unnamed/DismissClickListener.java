/*
 * Dialog click handler that ignores which button was pressed and sends an ActionMessage built with
 * false through GameLauncher's shared action dispatcher, when one is set.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ActionDispatcher2 actionDispatcher = GameLauncher.actionDispatcher;
        ActionMessage actionMessage = new ActionMessage(false);
        if (actionDispatcher == null) {
            new ViewAnimator().getScaleY();
            return;
        }
        actionDispatcher.send(actionMessage);
    }

}
