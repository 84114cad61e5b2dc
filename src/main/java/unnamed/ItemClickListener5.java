/*
 * Turns a dialog click into a queued PacketRecord that carries the label of the list item at the
 * stored position and the code 27.
 */
package unnamed;

import android.content.DialogInterface;

public final class ItemClickListener5 implements DialogInterface.OnClickListener {
    public final ListScreen owner;
    public final int position;

    public ItemClickListener5(ListScreen owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CommandQueue commandQueue = GameLauncher.dispatcher;
        PacketRecord event = new PacketRecord(owner.list.items[this.position].data.label, 27);
        // With no dispatcher, the event is dropped and the filter is hidden instead.
        if (commandQueue == null) {
            new FilterHelper().setFilterVisible(false);
            return;
        }

        commandQueue.enqueue(event);
    }
}
