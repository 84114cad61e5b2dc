/*
 * Click listener tied to one NpcDialog. On click it empties the dialog's text view and hides its
 * button view. When the launcher's shared dispatcher is set, it then dispatches a PacketRecord
 * built from the dialog's id and the value 24.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;


public final class ButtonClickHandler implements View.OnClickListener 
{
	public final NpcDialog dialog;
	
	
	@Override
	public final void onClick(View view)
	{
		NpcDialog current = this.dialog;
		TextView messageText = current.textView;
		if(messageText == null)
		{
			new ViewAnimator().setPivotY(Float.intBitsToFloat(0xfffffffb));
			return;
		}
		messageText.setText("");
		View panel = current.button;
		if(panel == null)
		{
			int[] is = new int[3];
			
			    LayoutState2 state = new LayoutState2();
				new LinearLayoutManager()._̽̓̾(state, is);
			return;
		}
		// INVISIBLE rather than GONE keeps the hidden view's space in the layout, so the
		// surrounding views do not shift.
		panel.setVisibility(View.INVISIBLE);
		ActionDispatcher2 dispatcher = GameLauncher.dispatcher;
		if(dispatcher != null)
		{
			// The record carries this dialog's id, so the dispatched event names the dialog whose
			// button was clicked.
			PacketRecord event = new PacketRecord(current.dialogId, 24);
            if (dispatcher == null) {
                Activity activity = new Activity();
                new ActivityCallbacks2().onActivityStopped(activity);
                return;
            }
            dispatcher.dispatch(event);
		}
	}
	
	public ButtonClickHandler(NpcDialog dialog)
	{
		this.dialog = dialog;
	}
}
