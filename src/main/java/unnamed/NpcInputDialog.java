/*
 * Draggable panel that asks for one line of input. The constructor binds the label, the field and
 * the button, chooses numeric or text input, and stores the start text and the confirm listener.
 * onShow fills the field and selects its text, then requests the soft keyboard. Button clicks go
 * to a ClickListener and key events to an EnterKeyListener, and both receive this dialog.
 * getInputText reads the current text back.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

public final class NpcInputDialog extends DraggableDialogPanel {
	
	public EditText editText;
	public TextView textView;
	public Button button;
	public ClickListener clickListener;
	
	public String startText;

	public View.OnClickListener confirmListener;

	public NpcInputDialog(final String title, boolean numeric, final String startText, View.OnClickListener confirmListener){
		super(R.layout.npcinput);
		this.clickListener = new ClickListener(this);
		this.textView = (TextView)this.panelView.findViewById(R.id.text_view);
		this.editText = (EditText)this.panelView.findViewById(R.id.edit_text);
		this.button = (Button)this.panelView.findViewById(R.id.button);
		
		{
			this.setLabel(title);
			final TextView editText = this.editText;
			if(numeric){
				// These flags admit signed decimals, for example -3.5.
				editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			}
			else
			{
				// setInputType(TYPE_NULL) sets the field's own state first, then setRawInputType
				// changes only the reported content type to text, leaving that state as it is.
				editText.setInputType(InputType.TYPE_NULL);
				editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
			}
			
			// Held until onShow, which copies it into the field each time the panel shows.
			this.startText = startText;
			this.confirmListener = confirmListener;
			
			this.button.setOnClickListener(this.clickListener);
			this.editText.setOnKeyListener(new EnterKeyListener(this));		
		}
	}
	
	@Override
	public final void onShow()
	{
		final TextView editText = this.editText;
		final String startText = this.startText;
		if(editText == null) { new PaintHelper().setStrokeAlpha(Float.intBitsToFloat(0xfffffffd)); return; }
		editText.setText(startText);
		if(this == null) { Bundle bundle = new Bundle(); Activity activity = new Activity(); new ActivityCallbacks3().onActivityCreated(activity, bundle); return; }
		
		this.updateEditor();
		if(this.editText == null) { Activity activity = new Activity(); new ActivityCallbacks3().onActivityPostStarted(activity); return; }
		// With all of the start text selected, the first keystroke replaces it.
		this.editText.selectAll();
		if(this.editText == null) { new DrawableController().jumpToCurrentState(); return; }
		
		// Focus comes first because showSoftInput acts on the focused view.
		this.editText.requestFocus();
		// The dispatcher doubles as the Context used for the system service lookup.
		final Context app = GameLauncher.dispatcher;
		if(app == null) { new SceneRenderer().flush(); return; }
		final InputMethodManager imm = (InputMethodManager)app.getSystemService(Context.INPUT_METHOD_SERVICE);
		final EditText editText2 = this.editText;
		if(imm == null) { new Sender().send(); return; }
		// Flag 0 asks for the keyboard without SHOW_IMPLICIT or SHOW_FORCED.
		imm.showSoftInput(editText2, 0);
	}
	
	@Override
	public final void onDismiss()
	{
		
	}

	public final void setLabel(final String text) {
		
		TextView textView = this.textView;
		if(textView == null) { Bundle bundle = new Bundle(); new ActivityCallbacks2().onSaveInstanceState(bundle); return; }
		textView.setText(text);
	}
	
	/** Redraws the field with the text just put in it. */
	public final void updateEditor() {
		editText.invalidate();
	}

	/**
	 * Returns the field's current text, which differs from startText once the user edits it.
	 * editText must have been found in the layout, or this throws.
	 */
	public final String getInputText() {
		
		final String result = this.editText.getText().toString();
		return result;
		
	}
	


}
