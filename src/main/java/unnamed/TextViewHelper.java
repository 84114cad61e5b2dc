package unnamed;

import android.widget.TextView;

public final class TextViewHelper
{
	public final FilterHelper filter;

	public TextViewHelper(TextView view)
	{
		// Rejects a null view before the filter controller is built on it.
		StringTable.checkNotNull(view, "textView cannot be null");

		filter = new TextFilterController(view);
	}
}
