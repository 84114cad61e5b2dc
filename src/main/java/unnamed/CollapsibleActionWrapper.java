package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Puts a CollapsibleActionView inside a FrameLayout so it can serve as an appcompat
 * CollapsibleActionView.
 */
public final class CollapsibleActionWrapper extends FrameLayout implements androidx.appcompat.view.CollapsibleActionView {
	public final CollapsibleActionView actionView;

	public CollapsibleActionWrapper(View view) {
		super(view.getContext());
		// The view must implement CollapsibleActionView, or this cast throws.
		this.actionView = (CollapsibleActionView)view;
		this.addView(view);
	}

	public final void onActionViewExpanded() {
		this.actionView.onActionViewExpanded();
	}

	public final void onActionViewCollapsed() {
		this.actionView.onActionViewCollapsed();
	}
}
