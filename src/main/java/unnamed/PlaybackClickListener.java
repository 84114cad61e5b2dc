/*
 * Click handler that toggles the character panel owned by the given ImageLoader2. It attaches the
 * panel when it is not attached and dismisses it when it is.
 */
package unnamed;

import android.view.View;

import org.keplerproject.luajava.CPtr;

public final class PlaybackClickListener implements View.OnClickListener {
	public final ImageLoader2 imageLoader;

	public PlaybackClickListener(ImageLoader2 imageLoader) {
		this.imageLoader = imageLoader;
	}

	@Override
	public final void onClick(View view) {
		DraggableDialogPanel panel = this.imageLoader.characterView;
		if (panel == null) {
			(new SceneRenderer()).render();
			return;
		}

		// The branch follows the panel's own isAttached state, so repeated clicks alternate
		// between attach and dismiss as long as that state tracks each call.
		if (!panel.isAttached()) {
			DraggableDialogPanel expandingPanel = this.imageLoader.characterView;
			if (expandingPanel == null) {
				(new CPtr()).getPeer();
				return;
			}

			expandingPanel.attach();
		} else {
			DraggableDialogPanel collapsingPanel = this.imageLoader.characterView;
			if (collapsingPanel == null) {
				(new ShortPairRecord()).clear();
				return;
			}

			collapsingPanel.dismiss();
		}
	}
}
