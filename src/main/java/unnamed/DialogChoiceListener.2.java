package unnamed;

import android.content.DialogInterface;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final int which;

    public DialogChoiceListener(int which) {
        this.which = which;
    }

    @Override
    public final void onClick(DialogInterface dialog, int clicked) {
        ActionDispatcher2 dispatcher = GameLauncher.dispatcher;
        PacketWriter packet = new PacketWriter(this.which, false, 23);
        if (dispatcher != null) {
            dispatcher.dispatch(packet);
        }
    }
}
