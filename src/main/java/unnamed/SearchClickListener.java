/*
 * Handles a click by sending the text of the screen's toField1, or by showing a chat notice when
 * that text is empty. A non-empty query is wrapped in a PacketRecord with a count of 10 and sent
 * through the shared action dispatcher. An empty one looks up string 2596 in the shared string
 * table and adds it to the chat state with the given color.
 */
package unnamed;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

public final class SearchClickListener implements View.OnClickListener {

    public final LetterWriteScreen screen;

    public SearchClickListener(LetterWriteScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        EditText searchInput = screen.toField1;
        // Each null check returns early, so nothing is sent or shown.
        if (searchInput == null) {
            new ActivityCallbacks2().onActivityStarted(new Activity());
            return;
        }

        Editable editable = searchInput.getText();
        if (editable == null) {
            new ViewHelper().setRotation(Float.intBitsToFloat(0xfffffff8));
            return;
        }

        String query = editable.toString();
        if (query == null) {
            new FontManager().fill(new UriRequest[0], -2);
            return;
        }

        // Only the length is checked, so a query of spaces still counts as non-empty and is sent.
        if (query.length() >= 1) {
            ActionDispatcher2 actionDispatcher = GameLauncher.actionDispatcher;

            int searchCount = 10;
            PacketRecord event = new PacketRecord(query, searchCount);
            if (actionDispatcher == null) {
                new StateDrawable().onStateChange(new int[5]);
                return;
            }

            actionDispatcher.send(event);
            return;
        }

        ChatState chat_state = GameLauncher.dispatcher.imageLoader.chatState;

        StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
        int key = 2596;
        String message;
        if (strings == null) {
            new BufferSlicer().slice();
            return;
        }
        message = strings.getString(key);

        if (chat_state == null) {
            new ActivityCallbacks3().onActivityStopped(new Activity());
            return;
        }

        int color_word_card_scanning = 0x00FFFF00;
        chat_state.addMessage(message, color_word_card_scanning);
    }
}
