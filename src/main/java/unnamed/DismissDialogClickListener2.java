/*
 * On click, clears the character adapter's selection, then dismisses the shared host dialog.
 */
package unnamed;

import android.view.View;

public final class DismissDialogClickListener2 implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		CharacterAdapter.resetSelection();
		HostScreen.dialog.dismiss();
	}

}
