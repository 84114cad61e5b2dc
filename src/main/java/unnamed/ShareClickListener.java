/*
 * Sends the list item's title, paired with the current session id, as a PacketRecord through the
 * shared action dispatcher.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class ShareClickListener implements View.OnClickListener {
    public final ListItem item;

    public ShareClickListener(ListItem listItem) {
        this.item = listItem;
    }

    @Override
    public final void onClick(View view) {
        ListItem listItem = this.item;
        if (listItem == null) {
            new SessionHolder().close();
            return;
        }
        String title = listItem.getTitle();
        // A null title sends nothing.
        if (title != null) {
            ActionDispatcher2 actionDispatcher2 = GameLauncher.actionDispatcher;
            // GameLauncher.dispatcher and its session are read without checks, so both must be set
            // before a click with a title.
            PacketRecord packetRecord = new PacketRecord(GameLauncher.dispatcher.session.id, title);
            if (actionDispatcher2 == null) {
                new ActivityCallbacks3().onActivityPostResumed(new Activity());
            } else {
                actionDispatcher2.dispatch(packetRecord);
            }
        }
    }
}
