/*
 * Handles a dialog button press by building a PacketWriter from the stored row position and
 * queueing it on the global GameLauncher dispatcher. Nothing is queued when that dispatcher is
 * null.
 */
package unnamed;

import android.content.DialogInterface;

public final class PositionClickListener2 implements DialogInterface.OnClickListener {

    public final int position;

    public PositionClickListener2(int position) {
        this.position = position;
    }

    @Override 
    public void onClick(DialogInterface dialog, int which) {
        CommandQueue queue = GameLauncher.dispatcher;
        PacketWriter packet = new PacketWriter(position, true, 28);
        // The packet is built before this check, so it is simply discarded when there is no queue.
        if (queue == null) {
            return;
        }
        queue.add(packet);
    }
}
