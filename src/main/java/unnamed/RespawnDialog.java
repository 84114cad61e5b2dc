/*
 * Creates a ButtonsController and two dismiss listeners, each given this instance, then inflates
 * the respawn layout through XmlLayout into layout; the dialog field is not assigned by the
 * constructor.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.roworkshop.andro.rushro2.R;

public final class RespawnDialog {
	public AlertDialog			dialog;
	public DismissClickListener2 dismissClickListener;
	public DismissDialogListener dismissDialogListener;
	public RelativeLayout 		layout;
	public ButtonsController 	buttons;

	public RespawnDialog(Dispatcher context) {
		buttons = new ButtonsController(this);
		dismissClickListener = new DismissClickListener2(this);
		dismissDialogListener = new DismissDialogListener(this);

		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		layout = (RelativeLayout)XmlLayout.inflate(context, R.layout.respawn);
	}
}
