package unnamed;

import android.view.View;

/**
 * The send button of the letter panel: sends the letter (packet 0x1605, a number of the app's own) with its recipient, title,
 * body, zeny and attached items.
 */
public final class SendClickListener implements View.OnClickListener {
    public final LetterWriteScreen screen;

    public SendClickListener(LetterWriteScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        byte[] title = DigestHolder.encode(screen.titleField.getText().toString(), 3, true);
        byte[] body = DigestHolder.encode(screen.bodyField.getText().toString(), 3, true);
        AbstractShortHolder packet = new AbstractShortHolder() {
        };
        packet.value = 0x1605;
        packet.flag = true;
        packet.buffer.put(DigestHolder.encode(screen.toField1.getText().toString(), 3, 24));
        packet.buffer.put(DigestHolder.encode(GameLauncher.dispatcher.session.name, 3, 24));
        packet.buffer.putLong(screen.zenyAmount);
        packet.buffer.put((byte) title.length);
        packet.buffer.putShort((short) body.length);
        // The recipient's character, as showTarget picked it.
        packet.buffer.putInt(screen.selectedIndex);
        packet.buffer.put(title);
        packet.buffer.put(body);
        // Each attached item: its inventory index and the amount sent.
        for (int i = 0; i < screen.itemIds.length; i++) {
            if (screen.itemIds[i] != -1 && screen.items[i] != null) {
                packet.buffer.putShort((short) screen.itemIds[i]);
                packet.buffer.putShort((short) screen.items[i].count);
            }
        }
        GameLauncher.dispatcher.dispatch(packet);
    }
}
