package unnamed;

import android.view.View;

/**
 * The login screen's login button: keeps the name and password as the two check boxes ask, then
 * logs in to the chosen server with them.
 */
public final class Button1ClickListener implements View.OnClickListener {
    public final LoginScreen screen;

    public Button1ClickListener(LoginScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        String user = LoginScreen.autoCompleteTextView1.getText().toString();
        String pass = LoginScreen.editText1.getText().toString();
        PasswordStore store = GameLauncher.passwordStore;
        // A null value removes what was kept before.
        store.put("last_login", 0, LoginScreen.checkBox1.isChecked() ? user : null);
        store.put("last_password", 0, LoginScreen.checkBox2.isChecked() ? pass : null);
        GameLauncher.connectLogin(GameLauncher.loginSession, user, pass);
    }
}
