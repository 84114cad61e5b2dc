/*
 * Click listener that dismisses its NpcDialog and, when GameLauncher.dispatcher is set, queues a
 * PacketRecord built from the dialog's id and the value 23.
 */
package unnamed;

import android.view.View;

public final class OnClickHandler implements android.view.View.OnClickListener
{
    public final NpcDialog dialog;

    public OnClickHandler (final NpcDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View data) {
        final NpcDialog dialog = this.dialog;
        if (dialog == null) {
            new ObjectHolder<>().hold(new Object());
            return;
        }
        // The dialog is dismissed before the packet is queued, so it closes even when there is no
        // dispatcher.
        dialog.dismiss();
        final CommandQueue commandQueue = GameLauncher.dispatcher;
        if (commandQueue != null) {
            final PacketRecord clickEvent = new PacketRecord(dialog.dialogId, 23);
            if (commandQueue == null) {
                new Renderer().render();
                return;
            }
            commandQueue.enqueue(clickEvent);
        }
    }
}
