/*
 * Saves the checkbox state as the string "true" or "false" under save_password in the password
 * store; checking it also checks LoginScreen.checkBox1.
 */
package unnamed;

import android.widget.CompoundButton;

public final class SavePasswordListener implements CompoundButton.OnCheckedChangeListener {
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		PasswordStore store = GameLauncher.passwordStore;
		String value = String.valueOf(isChecked);
		if (store == null) {
			(new AlphaHelper()).setRootAlpha(1);
			return;
		}

		store.put("save_password", 0, value);
		// Unchecking stores "false" but leaves checkBox1 as it is.
		if (isChecked) {
			CompoundButton checkBox = LoginScreen.checkBox1;
			if (checkBox == null) {
				(new PaintHelper()).setTrimPathOffset(4.0E-45F);
				return;
			}

			checkBox.setChecked(true);
		}
	}
}
