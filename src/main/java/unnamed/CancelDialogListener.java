package unnamed;

import android.content.DialogInterface;

// A dialog got cancelled (closed)
// Dispatches a `PacketBuilder` (id, false, 18) for it: the answer No
public final class CancelDialogListener implements DialogInterface.OnCancelListener
{
	// Dialog ID
	public final int id;

	public CancelDialogListener(int id)
	{
		this.id = id;
	}

	@Override
	public final void onCancel(DialogInterface dialog)
	{
		// The dispatcher is read when the dialog is cancelled, so a listener created earlier still
		// reaches it.
		ActionDispatcher2 sender = GameLauncher.actionDispatcher;
		PacketBuilder msg = new PacketBuilder(id, false, 18);

		if (sender == null)
		{
			new StateHelper().fail();
			return;
		}

		sender.dispatch(msg);
	}
}
