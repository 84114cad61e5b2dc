/*
 * Click handler that toggles the loader's panel, dismissing it when attached and otherwise showing
 * it with true.
 */
package unnamed;

import android.view.View;

public final class ToggleClickListener3 implements View.OnClickListener {
	public final ImageLoader2 loader;

	public ToggleClickListener3(ImageLoader2 loader) {
		this.loader = loader;
	}

	@Override
	public final void onClick(View view) {
		DraggableDialogPanel panel = loader.panel;
		if (panel.isAttached()) {
			panel.dismiss();
		} else {
			panel.show(true);
		}
	}
}
