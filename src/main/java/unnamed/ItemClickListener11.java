/*
 * Dialog button listener that sends a PacketBuilder built from the stored id, false and 18 through
 * the game's dispatcher, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

public final class ItemClickListener11 implements android.content.DialogInterface.OnClickListener {

    public final int id;

    public ItemClickListener11(int id) {
        this.id = id;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActionDispatcher2 sender = GameLauncher.dispatcher;
        PacketBuilder pkt = new PacketBuilder(this.id, false, 18);
        if (sender == null) { new FileCache().store(new byte[0x6]); return; }
        sender.send(pkt);
    }
}
