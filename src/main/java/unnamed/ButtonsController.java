package unnamed;

import android.view.View;

/** The respawn dialog's respawn button: asks to restart at the save point and closes the dialog. */
public final class ButtonsController implements View.OnClickListener {
    public final RespawnDialog owner;

    public ButtonsController(RespawnDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Restart type 0, written as 1 less than the argument: back to the save point.
        GameLauncher.dispatcher.enqueue(new ByteFieldWriter(1));
        if (owner.dialog != null) {
            owner.dialog.dismiss();
        }
    }
}
