/*
 * Exposes a RecyclerView's children through the ViewGroupAccessor interface, forwarding index
 * lookups, child fetches and counts straight to the view. Removal first reports the detach to the
 * RecyclerView and clears any animation on the child, then removes it at that index.
 */
package unnamed;

import android.view.View;


public final class ChildViewAccessor implements ViewGroupAccessor {
	public final RecyclerView recyclerView;

	public ChildViewAccessor(RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
	}

	@Override
	public final int indexOfView(View view) {
		return this.recyclerView.indexOfChild(view);
	}

	@Override
	public final View getChild(int index) {
		return this.recyclerView.getChildAt(index);
	}

	@Override
	public final int getChildCount() {
		return this.recyclerView.getChildCount();
	}

	@Override
	public final void removeChild(int i) {
		var view = this.recyclerView.getChildAt(i);
		// A null child at i skips the detach report and animation clearing, but removeViewAt still
		// runs.
		if (view != null) {
			this.recyclerView.dispatchChildDetached(view);
			view.clearAnimation();
		}
		this.recyclerView.removeViewAt(i);
	}
}
