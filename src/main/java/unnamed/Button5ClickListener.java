package unnamed;

import android.view.View;

/** The login screen's server button: goes back to the server list. */
public final class Button5ClickListener implements View.OnClickListener {
    public final LoginScreen screen;

    public Button5ClickListener(LoginScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        GameLauncher.instance.reloadServers(false);
    }
}
