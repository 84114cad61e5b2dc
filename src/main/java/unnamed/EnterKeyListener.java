/*
 * Key listener that treats a released Enter key as a confirm action. For a dialog it runs the
 * dialog's click listener; otherwise it asks the chat room activity to send its message. The
 * constructor used decides which of the two targets is set.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class EnterKeyListener implements View.OnKeyListener {
    public final ChatRoomActivity activity;
    /** An input dialog instead of a chat room: Enter confirms it as its button does. */
    public final NpcInputDialog dialog;

    public EnterKeyListener(ChatRoomActivity activity) {
        this.activity = activity;
        this.dialog = null;
    }

    public EnterKeyListener(NpcInputDialog dialog) {
        this.activity = null;
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event == null) {
                new VectorGroup().getScaleY();
                return false;
            }
            // Only the release acts, so one press triggers a single confirm or send; the key-down
            // event falls through to return false.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // The dialog is checked before the activity, so an instance built for a dialog
                // never reaches the send path.
                if (dialog != null) {
                    dialog.clickListener.onClick(v);
                    return true;
                }
                ChatRoomActivity activity = this.activity;
                if (activity == null) {
                    new StateHolder().reset();
                    return true;
                }
                activity.sendMessage();
                return true;
            }
        }
        return false;
    }
}
