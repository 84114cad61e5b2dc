package unnamed;

import android.view.View;

/** The login screen's second button: logs in with the name and password that were kept. */
public final class Button2ClickListener implements View.OnClickListener {
    public final LoginScreen screen;

    public Button2ClickListener(LoginScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        PasswordStore store = GameLauncher.passwordStore;
        GameLauncher.connectLogin(GameLauncher.loginSession, store.getString("last_login", ""),
                store.getString("last_password", ""));
    }
}
