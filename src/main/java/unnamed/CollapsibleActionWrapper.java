package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Puts a CollapsibleActionView inside a FrameLayout so it can serve as an ActionViewComponent.
 */
public final class CollapsibleActionWrapper extends FrameLayout implements ActionViewComponent {
	public final CollapsibleActionView actionView;

	public CollapsibleActionWrapper(View view) {
		super(view.getContext());
		// The view must implement CollapsibleActionView, or this cast throws.
		this.actionView = (CollapsibleActionView)view;
		this.addView(view);
	}

	public final void expand() {
		this.actionView.onActionViewExpanded();
	}

	public final void collapse() {
		this.actionView.onActionViewCollapsed();
	}
}
