package unnamed;

import android.view.View;

/**
 * The HUD's chat button: shows the chat inputs when hidden, hides them when shown; the friends
 * window, whose Message fills the whisper input, shows and hides with them above the button.
 */
public final class PlayToggleClickListener implements View.OnClickListener {
    public final ImageLoader2 ui;

    public PlayToggleClickListener(ImageLoader2 ui) {
        this.ui = ui;
    }

    @Override
    public final void onClick(View v) {
        ChatState chat = ui.chatState;
        if (chat.chatInput == null) {
            return;
        }
        int visibility = chat.chatInput.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        chat.chatInput.setVisibility(visibility);
        if (chat.dstInput != null) {
            chat.dstInput.setVisibility(visibility);
        }
        if (visibility == View.VISIBLE) {
            ui.friendsScreen.attach();
        } else {
            ui.friendsScreen.dismiss();
        }
    }
}
