/*
 * Dialog button handler with two modes fixed by the constructor used. Built with a
 * ChoiceDialogState, it marks the first item checked and enabled. Built with an int, it sends that
 * value to the GameLauncher dispatcher as a packet.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
	public final ChoiceDialogState state;
	public final int which;

	public DialogChoiceListener(ChoiceDialogState dialogState) {
		this.state = dialogState;
		this.which = 0;
	}

	public DialogChoiceListener(int which) {
		this.state = null;
		this.which = which;
	}

	/**
	 * The clicked button index is ignored, and the packet carries the value stored at construction
	 * instead.
	 */
	@Override
	public final void onClick(DialogInterface dialogInterface, int clicked) {
		ChoiceDialogState dialogState = this.state;
		if (dialogState != null) {
			dialogState.checkedItems[0] = true;
			dialogState.enabledItems[0] = true;
			return;
		}
		ActionDispatcher2 dispatcher = GameLauncher.dispatcher;
		// The packet is built before the dispatcher check and is dropped when no dispatcher is
		// set.
		PacketWriter packet = new PacketWriter(this.which, false, 23);
		if (dispatcher != null) {
			dispatcher.dispatch(packet);
		}
	}
}
