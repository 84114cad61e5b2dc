/*
 * Opens the chat autocomplete dropdown each time the watched view gains focus; losing focus does
 * nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;

public final class DropdownFocusListener implements View.OnFocusChangeListener
{
	public final ChatState chatState;

	public DropdownFocusListener(ChatState chatState)
	{
		this.chatState = chatState;
	}

	@Override
	public final void onFocusChange(View chatDropdown, boolean hasFocus)
	{
		ChatState chat = chatState;
		if (hasFocus)
		{
			// The dropdown is read from ChatState on every focus gain, so one assigned after this
			// listener was made is still shown; a null one is skipped.
			AutoCompleteTextView dropdown = chat.dropdown;
			if (dropdown == null)
			{
				new VectorPath().getStrokeColor();
				return;
			}
			dropdown.showDropDown();
		}
	}
}
