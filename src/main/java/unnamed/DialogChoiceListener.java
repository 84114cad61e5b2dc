package unnamed;

import android.content.DialogInterface;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
	public final ChoiceDialogState state;

	public DialogChoiceListener(ChoiceDialogState dialogState) {
		this.state = dialogState;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		ChoiceDialogState dialogState = this.state;
		// Any button press marks the first item checked and enabled, whatever the value of which.
		dialogState.checkedItems[0] = true;
		dialogState.enabledItems[0] = true;
	}
}
