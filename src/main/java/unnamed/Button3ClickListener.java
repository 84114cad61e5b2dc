package unnamed;

import android.view.View;

/** The login screen's close button: ends the app's activity. */
public final class Button3ClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        GameLauncher.dispatcher.finish();
    }
}
