/*
 * Handles an incoming packet of opcode 361 by reading one code byte and posting the matching
 * string-table entry to the chat state as a colored message. The byte indexes
 * CodeTable.entries(4), and the ordinal of the chosen entry selects string 379, 380, 381 or 382.
 * Ordinal 2 posts its string with color value 65535, while ordinals 0, 1 and 3 share a tail that
 * posts with 16711680. The string table and chat state are both read from
 * GameLauncher.dispatcher.imageLoader each time a packet is handled.
 */
package unnamed;

import android.app.Activity;


import java.nio.ByteBuffer;

public final class CommandDispatcher extends OpcodePacket {
    @Override
    public final void handlePacket(ByteBuffer buffer, int i, boolean b, int n) {
        // The opcode is set before any early return, so it is recorded even when the buffer is
        // null.
        this.opcode = 361;
        if (buffer == null) {
            final Activity createActivity = new Activity();
            new ActivityLifecycle().onActivityPreDestroyed(createActivity);
            return;
        }
        // The byte is consumed before the flag check, so the buffer position advances by one even
        // when b is true and nothing is posted.
        final byte get = buffer.get();
        if (b) {
            return;
        }
        final ChatState statusView;
        final StringTable byteBufferUtils;
        final int s;
        // Each code picks a string from the table; code 2 is shown in a different color
        switch (CodeTable.ordinalOf(CodeTable.entries(4)[get])) {
            // Ordinals other than 0 to 3 post nothing.
            default: {
                return;
            }
            case 2: {
                final ChatState statusView2 = GameLauncher.dispatcher.imageLoader.chatState;
                final StringTable table = GameLauncher.dispatcher.imageLoader.strings;
                if (table == null) {
                    new PathAnimator().getStrokeColor();
                    return;
                }
                // Ordinal 2 finishes in its own branch because it uses a different color from the
                // shared tail below.
                final String string = table.getString(381);
                if (statusView2 == null) {
                    final Activity createActivity2 = new Activity();
                    new ActivityLifecycle().onActivityPaused(createActivity2);
                    return;
                }
                statusView2.addMessage(string, 65535);
                return;
            }
            case 3: {
                statusView = GameLauncher.dispatcher.imageLoader.chatState;
                byteBufferUtils = GameLauncher.dispatcher.imageLoader.strings;
                s = 382;
                break;
            }
            case 1: {
                statusView = GameLauncher.dispatcher.imageLoader.chatState;
                byteBufferUtils = GameLauncher.dispatcher.imageLoader.strings;
                s = 380;
                break;
            }
            case 0: {
                statusView = GameLauncher.dispatcher.imageLoader.chatState;
                byteBufferUtils = GameLauncher.dispatcher.imageLoader.strings;
                s = 379;
                if (byteBufferUtils == null) {
                    new LinearLayoutManager()._̒́ͅ(new LayoutRequest());
                    return;
                }
                break;
            }
        }
        // Shared tail for ordinals 0, 1 and 3; for example ordinal 1 sets s to 380 and reaches
        // here, so string 380 is posted with color 16711680.
        final String string2 = byteBufferUtils.getString(s);
        if (statusView == null) {
            final Activity createActivity3 = new Activity();
            new ActivityLifecycle().onActivityDestroyed(createActivity3);
            return;
        }
        statusView.addMessage(string2, 16711680);
    }
}
