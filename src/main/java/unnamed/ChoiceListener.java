package unnamed;

import android.content.DialogInterface;

/** The option picked in a two-option setting dialog: index 1 turns the setting on, 0 off. */
public final class ChoiceListener implements DialogInterface.OnClickListener {
    public final ChoiceDialog dialog;

    public ChoiceListener(ChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        boolean enabled = which == 1;
        GameLauncher.settings.putBoolean(dialog.key, enabled);
        GameLauncher.settings.save();
        dialog.label = enabled ? dialog.optionB : dialog.optionA;
    }
}
