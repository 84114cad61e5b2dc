/*
 * Click listener for the login screen that starts a view activity for the configured home page.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class UrlClickListener2 implements View.OnClickListener {
	public final LoginScreen loginScreen;
	
	public UrlClickListener2(LoginScreen screen) {
		super();
		this.loginScreen= screen;
	}
	
	/**
	 * Opens GameLauncher.settings.homeUrl with ACTION_VIEW through GameLauncher.dispatcher; the clicked view is not used.
	 */
	@Override
	public final void onClick(View currentView) {
		final Intent userIntent= new Intent(Intent.ACTION_VIEW);
		// Uri.parse does not validate the string; with no app to handle the intent, startActivity
		// throws ActivityNotFoundException.
		final Uri homeUri= Uri.parse(GameLauncher.settings.homeUrl);
		userIntent.setData(homeUri);
		GameLauncher.dispatcher.startActivity(userIntent);
	}
}
