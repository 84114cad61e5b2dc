package unnamed;

import android.view.View;

/** The chat room's send button: sends what the input line holds, as the Enter key does. */
public final class ChatroomSendClickListener implements View.OnClickListener {
    public final ChatRoomActivity activity;

    public ChatroomSendClickListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.sendMessage();
    }
}
