/*
 * Abstract row holder keeping title and subtitle views, a container and text; subclasses fill them
 * in bind.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class BaseViewHolder {

	public TextView titleView;
	public TextView subtitleView;
	public String title;
	public String label;
	public RelativeLayout container;

	@Deprecated
	public BaseViewHolder() {
	}

	public abstract void bind();
}
