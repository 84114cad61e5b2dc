/*
 * Decodes a status packet with opcode 501 and turns its status byte into a UI reaction. read
 * consumes a byte, an int and a short in that order and, unless discard is set, passes the byte
 * and the short to handleStatus. handleStatus maps the byte through ArrayPool to a state: states
 * 0, 1, 2 and 4 post a string from the loader's string table to the chat state, and state 3
 * reopens and fills the trade screen.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.nio.ByteBuffer;

public final class PlayerStatusPacket extends OpcodePacket {

    @Override
    public final void read(ByteBuffer buffer, int version, boolean discard, int length) {
        opcode = 501;

        if (buffer == null) return;

        // All three fields are read even when the packet is discarded, so a discarded packet still
        // advances the buffer by 7 bytes.
        byte situation = buffer.get();
        int offer = buffer.getInt();
        short id = buffer.getShort();

        if (!(discard)) handleStatus(situation, id);
    }

    public static void handleStatus(byte side, short id) {
        // The byte indexes table 5 of ArrayPool and the entry is decoded into a state; any state
        // outside 0 to 4 falls to default and does nothing.
        int state = ArrayPool.decode(ArrayPool.getTable(5)[side]);
        ChatState entry;
        StringTable s;
        int key;

        switch (state) {
            case 0:
                entry = GameLauncher.dispatcher.imageLoader.chatState;
                s = GameLauncher.dispatcher.imageLoader.strings;
                key = 71;
                if (s == null) return;
                break;
            case 1:
                entry = GameLauncher.dispatcher.imageLoader.chatState;
                s = GameLauncher.dispatcher.imageLoader.strings;
                key = 72;
                break;
            case 2:
                entry = GameLauncher.dispatcher.imageLoader.chatState;
                s = GameLauncher.dispatcher.imageLoader.strings;
                key = 73;
                break;
            case 3:
                // Reset the panel, then show the owner's name, level and items
                TradeScreen panel = GameLauncher.dispatcher.imageLoader.tradeScreen;
                panel.state = 0;

                panel.setOpen(false, null);
                panel.setOpen(true, null);

                View primaryView = panel.buttonA;
                // Each missing view returns early, so every later step, including the title text
                // and onShow, is skipped.
                if (primaryView == null) return;
                primaryView.setEnabled(true);

                View secondaryView = panel.buttonB;
                if (secondaryView == null) return;
                secondaryView.setEnabled(true);

                TextView confirmButton = panel.buttonC;
                if (confirmButton == null) return;
                confirmButton.setEnabled(true);
                confirmButton.setText("Ok");

                TextView inputText = panel.amountLabel;
                if (inputText == null) return;
                inputText.setEnabled(true);
                inputText.setText(null);

                TextView messageText = panel.messageText;
                if (messageText == null) return;
                messageText.setText(null);

                TradeScreen currentPanel = GameLauncher.dispatcher.imageLoader.tradeScreen;
                String name = GameLauncher.objects.getActorSprite(GameLauncher.itemRecord.id).name;

                TextView titleText = currentPanel.titleText;
                // The id is shown as the level, so the name "Rook" with id 12 gives "Rook (Lv
                // 12)".
                String title = name + " (Lv " + id + ")";
                if (titleText == null) return;
                titleText.setText(title);

                TextView subtitleText = currentPanel.subtitleText;
                String subtitle = name + "'s items.";
                if (subtitleText == null) return;
                subtitleText.setText(subtitle);

                // The same tradeScreen, read again through its DraggableDialogPanel type, is shown
                // only after all its text is set.
                DraggableDialogPanel basePanel = GameLauncher.dispatcher.imageLoader.tradeScreen;
                if (basePanel == null) return;
                basePanel.onShow();
                return;
            case 4:
                entry = GameLauncher.dispatcher.imageLoader.chatState;
                s = GameLauncher.dispatcher.imageLoader.strings;
                key = 70;
                if (s == null) return;
                break;
            default:
                return;
        }

        // The string is looked up before entry is checked, so a null chat state only drops the
        // message, which is posted with the fixed value 16711680.
        String m = s.getString(key);
        if (entry == null) return;
        entry.addMessage(m, 16711680);
    }
}
