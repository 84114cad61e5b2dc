/*
 * Dispatches an ActionMessage built with true through GameLauncher.actionDispatcher for any button
 * of the dialog; the button index in which is never read.
 */
package unnamed;

import android.content.DialogInterface;

public final class ConfirmClickListener2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActionDispatcher2 dispatcher = GameLauncher.actionDispatcher;
        ActionMessage message = new ActionMessage(true);
        if (dispatcher == null) {
            StateDrawable state = new StateDrawable();
            state.refresh();

            return;
        }

        dispatcher.dispatch(message);
    }
}
