/*
 * Groups a RelativeLayout and a RadioButton with the MenuHolder given at construction; the two
 * views start null.
 */
package unnamed;

import android.widget.RadioButton;
import android.widget.RelativeLayout;

public final class ItemViewHolder2 {
	public RelativeLayout layout;
	public MenuHolder holder;
	public RadioButton radioButton;

	public ItemViewHolder2(MenuHolder holder) {
		this.holder = holder;
	}
}
