/*
 * Dialog click listener that takes the EditText's current text, wraps it in a PacketWriter with
 * code 29 and sends it through GameLauncher.actionDispatcher. The button index is ignored, so
 * every dialog button using this listener sends.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;

public final class TextSubmitListener implements DialogInterface.OnClickListener {
	public final EditText editText;
	
	public TextSubmitListener(EditText editText) {
		this.editText = editText;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		EditText text = this.editText;
		if (text == null) {
			(new ErrorReporter2()).report();
			return;
		}
		
		Editable editable = text.getText();
		if (editable == null) {
			(new StateHelper()).fail();
			return;
		}
		
		String input = editable.toString();
		ActionDispatcher2 actionDispatcher = GameLauncher.actionDispatcher;
		// The writer is built before the dispatcher check; if the dispatcher is missing, the text
		// is not sent.
		PacketWriter writer = new PacketWriter(input, 29);
		if (actionDispatcher == null) {
			Activity activity = new Activity();
			(new ActivityCallbacks3()).onActivityPaused(activity);
			return;
		}
		actionDispatcher.send(writer);
	}
}
