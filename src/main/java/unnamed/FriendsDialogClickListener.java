package unnamed;

import android.content.DialogInterface;

/**
 * The choice made for the friend picked in the friends list: 0 "Message" puts the friend's name
 * into the chat's whisper input, 1 "Delete" asks the server to drop the friend.
 */
public final class FriendsDialogClickListener implements DialogInterface.OnClickListener {
    public final FriendsScreen screen;

    public FriendsDialogClickListener(FriendsScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MenuHolder friend = GameLauncher.dispatcher.session.menus[screen.selectedPosition];
        if (which == 0) {
            GameLauncher.dispatcher.imageLoader.chatState.setName(friend.name);
        } else if (which == 1) {
            GameLauncher.dispatcher.dispatch(new PacketWriter(friend.id, friend.target, 22));
        }
    }
}
