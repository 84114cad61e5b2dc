/*
 * Click handler for the letter-writing screen. It opens a "Zeny" NpcInputDialog whose listener is
 * linked back to this handler, and stores the dialog on the screen.
 */
package unnamed;

import android.view.View;

public final class ZenyDialogClickListener implements
    View.OnClickListener
{
   public ZenyDialogClickListener(final LetterWriteScreen letterWriteScreen)
    {
        this.screen = letterWriteScreen;
    }


    @Override
    public final void onClick(final View view) {
        // Each click creates a new dialog and overwrites the screen's earlier dialog reference.
        screen.npcDialog = new NpcInputDialog("Zeny", true, null, new PositionClickListener(this));
        if (screen.npcDialog == null) {
            new StateDrawable().reset();
            return;
        }
        // show is called on the stored reference, so the screen's field always points to the
        // dialog on display.
        screen.npcDialog.show(true);
    }


    public final LetterWriteScreen screen;
}
