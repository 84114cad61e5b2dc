/*
 * Keeps the views of one list row: its texts, three icons, a progress bar and its container. It
 * also holds the row's login session, whether the row can be selected, and its position, which is
 * -1 until set.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ListItemViewHolder
{
	public LoginSession loginSession;
	
	public TextView titleText;
	public TextView valueText;
	public TextView subtitleText;
	public TextView footerText;
	public ImageView[] icons = new ImageView[3];
	public ProgressBar progressBar;
	
	public RelativeLayout container;
	
	public boolean selectable;
	public int position = -1;
	/** The last ping time in milliseconds; -1 while none has come back. */
	public int ping = -1;
	
	public ListItemViewHolder (LoginSession loginSession, boolean selectable)
	{
		this.loginSession = loginSession;
		
		this.selectable = selectable;
	}
}
