package unnamed;

import android.view.View;

/**
 * The chat room form's create button: asks the server for a room with the typed title, the
 * capacity typed or picked with the seek bar (2 to 20) and the password, if any, which makes the
 * room private.
 */
public final class ChatroomCreateClickListener implements View.OnClickListener {
    public final ChatroomCreateActivity activity;

    public ChatroomCreateClickListener(ChatroomCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String title = activity.nameEdit.getText().toString();
        String password = activity.passwordEdit.getText().toString();
        String typed = activity.capacityEdit.getText().toString().trim();
        int capacity = typed.matches("0?[2-9]|1[0-9]|20") ? Integer.parseInt(typed) : activity.capacitySeekBar.getProgress() + 2;
        activity.dismiss();
        GameLauncher.dispatcher.dispatch(new PacketWriter(capacity, password.length() > 0,
                DigestHolder.encode(password, 3, 8), title));
    }
}
