/*
 * On any dialog button press, sends a PacketRecord through the shared dispatcher, built from the
 * listener's holder entry id and the value 20; which button was pressed is ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.InputFilter;

public final class MaxLengthClickListener implements DialogInterface.OnClickListener {
    public final PartyLeaderDialogListener listener;

    public MaxLengthClickListener(PartyLeaderDialogListener l) {
        listener = l;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActionDispatcher2 dispatcher = GameLauncher.dispatcher;
        PacketRecord command = new PacketRecord(listener.holder.entry.id, 20);

        if (dispatcher == null) {
            new FilterHelper().applyFilters(new InputFilter[3]);
            return;
        }

        dispatcher.dispatch(command);
    }
}
