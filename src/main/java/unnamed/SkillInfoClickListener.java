/*
 * Toggles the skill screen, dismissing it when attached and attaching it otherwise; while the
 * session's item registry is null it shows an alert instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

public final class SkillInfoClickListener implements View.OnClickListener {

	public SkillInfoClickListener(final ImageLoader2 imageLoader) {
		this.imageLoader = imageLoader;
	}

	@Override
	public void onClick(View v) {
		// A null registry means skill data has not loaded yet, so the toggle is skipped.
		if (GameLauncher.dispatcher.session.itemRegistry == null) {
			final AlertDialog.Builder builder = new AlertDialog.Builder(GameLauncher.dispatcher);
			builder.setMessage("Skill information not loaded. Please try again later");
			builder.show();
			return;
		}
		if (imageLoader.skillScreen.isAttached()) imageLoader.skillScreen.dismiss();
		else imageLoader.skillScreen.attach();
	}

	
	public final ImageLoader2 imageLoader;
}
