/*
 * Handles a status record from a ByteBuffer: a mode byte followed by an id that is 4 bytes when
 * GameLauncher.settings.wideIds is set and an unsigned 2 bytes otherwise. Both are consumed even
 * when ignore is true, which then stops before any effect. A nonzero id either posts a formatted
 * chat message (mode 0) or updates a chat entry with the matching gear's index. Except in the
 * message case, the layout helper is then updated.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;


import java.nio.ByteBuffer;
import java.util.HashMap;

import org.keplerproject.luajava.CPtr;

public final class StatusRecordReader extends BasePacketHandler {

    @Override
    public final void read(final ByteBuffer src, int size, boolean ignore, int flags) {
        this.opcode = 559;

        if (src == null) {
            new ActivityHelper().onActivityCreated(new Activity(), new Bundle());
            return;
        }
        byte mode = src.get();

        int raw;
        if (GameLauncher.settings.wideIds) {
            if (src == null) {
                new ActivityCallbacks().onActivityStarted(new Activity());
                return;
            }
            raw = src.getInt();
        } else {
            short value = src.getShort();
            // Masking keeps the id unsigned: a short of -1 becomes 65535.
            raw = value & 0xffff;
        }

        // Returning here still leaves the buffer past the whole record, since both fields were
        // read above.
        if (ignore) {
            return;
        }

        if (raw != 0) {
            int code = 0;
            if (mode == 0) {
                StringTable b = GameLauncher.dispatcher.imageLoader.strings;
                if (b == null) {
                    new DrawableController().setVisible(false, true);
                    return;
                }
                String layout = b.getString(592);

                Object[] args = new Object[1];
                NumberFormatter formatter = GameLauncher.dispatcher.imageLoader.numberFormatter;
                if (formatter == null) {
                    new CPtr().equals(new Object());
                    return;
                }
                // The id is formatted by the number formatter and substituted into the layout from
                // string 592.
                args[0] = formatter.format(raw, true);
                String info_msg = String.format(layout, args);
                ChatState view3 = GameLauncher.dispatcher.imageLoader.chatState;
                int color = 16711680;
                if (view3 == null) {
                    new ArrayHelper().fill(new ViewArray[4], -4);
                    return;
                }
                view3.addMessage(info_msg, color);
                // This branch returns without the layout update at the end.
                return;
            } else {
                HashMap<java.lang.Integer, Gear> map = GameLauncher.dispatcher.session.gears;
                if (map == null) {
                    new LinearLayoutManager()._͗̽̃(new LayoutState2());
                    return;
                }
                // Linear search over every gear: the first gear whose id matches supplies the
                // index, and code stays 0 when none matches.
                for (Gear some : map.values() ) {
                    if (some.id == raw) {
                        code = some.index;
                        break;
                    }
                }
                ChatState statusView = GameLauncher.dispatcher.imageLoader.chatState;
                if (statusView == null) {
                    new ByteBufferUtils().reportError();
                    return;
                }
                statusView.updateEntry(raw, code);
            }
        }

        // Reached for a zero id or after a chat entry update.
        LayoutManagerHelper layoutHelper = GameLauncher.dispatcher.imageLoader.layoutHelper;
        if (layoutHelper == null) {
            new LinearLayoutManager()._̽̓̾(new LayoutState2(), new int[6]);
            return;
        }
        layoutHelper.update();

    }


}
