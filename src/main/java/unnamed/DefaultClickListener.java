package unnamed;

import android.view.View;

/** The character select's back button: closes the connection and goes back to the login screen. */
public final class DefaultClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        if (GameLauncher.actionDispatcher != null) {
            GameLauncher.actionDispatcher.disconnect();
        }
        CharacterSelectPager pager = GameLauncher.dispatcher.imageLoader.characterSelectPager;
        if (pager != null) {
            pager.dismiss();
        }
    }
}
