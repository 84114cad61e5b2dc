/*
 * Turns a tap on a dialog choice into a ByteOpBuffer action and hands it to the launcher's shared
 * action dispatcher.
 */
package unnamed;

import android.content.DialogInterface;

public final class ChoiceClickListener3 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActionDispatcher2 actionDispatcher = GameLauncher.actionDispatcher;
        // Maps the choice index to a code: 0 gives 2, 1 gives 3 and 2 gives 4. Any other index
        // throws ArrayIndexOutOfBoundsException.
        ByteOpBuffer opBuffer = new ByteOpBuffer((new int[]{2, 3, 4})[which]);
        if(actionDispatcher == null) {
            new ViewAnimator().getTranslateX();
        } else {
            actionDispatcher.dispatch(opBuffer);
        }
        return;
    }
}
