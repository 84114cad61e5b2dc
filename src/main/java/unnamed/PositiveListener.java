package unnamed;

import android.content.DialogInterface;

/** The Yes button of ConfirmDialogPacket's dialog: answers the request with this id as accepted. */
public final class PositiveListener implements DialogInterface.OnClickListener {
    public final int id;

    public PositiveListener(int id) {
        this.id = id;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GameLauncher.dispatcher.send(new PacketBuilder(this.id, true, 18));
    }
}
