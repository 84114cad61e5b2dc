/*
 * Forwards each click, with the clicked view, to ItemBinder.handleClick for the binder it was
 * built with.
 */
package unnamed;

import android.view.View;

public final class OwnerClickListener implements View.OnClickListener {
	public final ItemBinder binder;

	public OwnerClickListener(ItemBinder binder) {
		this.binder = binder;
	}

	@Override
	public void onClick(View v) {
		ItemBinder.handleClick(binder, v);
	}
}
