/*
 * Checkbox listener that stores the new checked state as the string "true" or "false" under
 * save_login, and on unchecking also unchecks the login screen's second checkbox.
 */
package unnamed;

import android.widget.CompoundButton;

public final class SaveLoginCheckListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PasswordStore passwordStore = GameLauncher.passwordStore;
        String savedLogin = String.valueOf(isChecked);
        if (passwordStore == null) {
            new StateHelper().mutate();
            return;
        }
        // Nothing is saved or unchecked when no password store is set.
        passwordStore.save("save_login", 0, savedLogin);
        if (!isChecked) {
            CompoundButton checkBox = LoginScreen.checkBox2;
            if (checkBox == null) {
                new PaintHelper().getStrokeAlpha();
                return;
            }
            checkBox.setChecked(false);
        }
    }

}
