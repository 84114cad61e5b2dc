package unnamed;

import android.content.DialogInterface;

/**
 * a dialog button click listener that does nothing when a button is clicked.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {

	/**
	 * called when a dialog button is clicked - does nothing.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
