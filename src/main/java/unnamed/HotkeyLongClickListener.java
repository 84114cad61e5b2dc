/*
 * Long-click handler that shows a dialog with a clear option and a cancel option while an active
 * hotkey exists, and then consumes the click. With no active hotkey it returns false, so the
 * view's normal long-click handling still runs.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

public final class HotkeyLongClickListener
implements View.OnLongClickListener
{
	public final ImageLoader2  id;
	
	public HotkeyLongClickListener(ImageLoader2 st)
	{
		id = st;
	}
	
	@Override
	public final boolean onLongClick(View vClicked)
	{
		AlertDialog.Builder bld = new AlertDialog.Builder(
				GameLauncher.dispatcher);
		// only offer clearing when there is a hotkey to act on
		if (GameLauncher.dispatcher.imageLoader.activeHotkey != null)
		{
			String[] items = {"Clear hotkey", "Cancel"};
			bld.setItems (items, new HotkeyClearClickListener(this));
			bld.show();
			return true;
		}
		
		return false;
	}
}
