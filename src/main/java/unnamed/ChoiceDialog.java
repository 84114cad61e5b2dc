/*
 * Shows a two-option setting as a row labelled with the option now in effect. On bind it opens an
 * alert dialog listing both options, and this object's listener handles the pick.
 */
package unnamed;

import android.app.AlertDialog;

public final class ChoiceDialog extends BaseViewHolder
{
	public String optionA;
	public String optionB;
	public String key;
	
	public ChoiceListener listener = new ChoiceListener (this);
	
	public ChoiceDialog (String title, String key, String optionA, String optionB, boolean defaultValue)
	{
		this.key = key;
		this.optionA = optionA;
		this.optionB = optionB;
		
		boolean enabled = GameLauncher.settings.isEnabled (key, defaultValue);
		// A setting that is enabled shows optionB, and a disabled one shows optionA.
		String selected = enabled ? optionB : optionA;
		
		this.title = title;
		this.label = selected;
	}
	
	@Override
	public final void bind()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder (GameLauncher.dispatcher);
		builder.setTitle (title);
		
		String[] options = new String[] { optionA, optionB };
		builder.setItems (options, listener);
		builder.show();
	}
}
