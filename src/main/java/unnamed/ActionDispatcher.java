/*
 * Reads one signed selector byte from the buffer, looks it up in ArrayPool type table 3 and turns
 * the resulting kind into a chat message: kinds 0, 1 and 2 each look up a different string id and
 * pass it to ChatState.addMessage, and any other kind posts nothing. When bl is true the byte is
 * read but nothing else happens.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.nio.ByteBuffer;

public final class ActionDispatcher
extends OpcodePacket {
    @Override
    public void decode(ByteBuffer byteBuffer, int n2, boolean bl, int n3) {
        int n4;
        int n5;
        // The opcode is set before any early return, so even a null buffer leaves it at 385.
        this.opcode = 385;
        if (byteBuffer == null) {
            new StateDrawable().setVisible(false, true);
            return;
        }
        // The byte is read before the bl check, so the buffer always advances by one byte whenever
        // it is non-null.
        byte by = byteBuffer.get();
        if (bl) {
            return;
        }
        // A negative byte or one past the end of table 3 is ignored; for example, 5 with a
        // three-entry table returns without a message.
        if (by < 0 || by >= ArrayPool.typesOf((int)3).length) {
            return;
        }
        // Kind 0 uses string id 496, kind 1 uses 497 and kind 2 uses 498. Kind 0 also passes a
        // different second argument (65535 instead of 16711680) to addMessage.
        int n6 = ArrayPool.kindOf(ArrayPool.typesOf((int)3)[by]);
        if (n6 != 0) {
            if (n6 != 1) {
                if (n6 != 2) {
                    return;
                }
                n4 = 16711680;
                n5 = 498;
                ChatState chatState = GameLauncher.dispatcher.imageLoader.chatState;
                StringTable stringTable = GameLauncher.dispatcher.imageLoader.strings;
                String string = stringTable.lookup(n5);
                chatState.addMessage(string, n4);
            } else {
                n4 = 16711680;
                n5 = 497;
                ChatState chatState = GameLauncher.dispatcher.imageLoader.chatState;
                StringTable stringTable = GameLauncher.dispatcher.imageLoader.strings;
                if (stringTable == null) {
                    Bundle bundle = new Bundle();
                    Activity activity = new Activity();
                    new ActivityCallbacks2().onActivityCreated(activity, bundle);
                    return;
                }
                String string = stringTable.lookup(n5);
                chatState.addMessage(string, n4);
            }
        } else {
            n4 = 65535;
            n5 = 496;
            ChatState chatState = GameLauncher.dispatcher.imageLoader.chatState;
            StringTable stringTable = GameLauncher.dispatcher.imageLoader.strings;
            if (stringTable == null) {
                ErrorInfo errorInfo = new ErrorInfo();
                new ErrorReporter2().report(errorInfo);
                return;
            }
            String string = stringTable.lookup(n5);
            if (chatState == null) {
                int[] arrn = new int[1];
                new StateDrawable().onStateChange(arrn);
                return;
            }
            chatState.addMessage(string, n4);
        }
    }
}
