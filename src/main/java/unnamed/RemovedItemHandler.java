package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Packet handler for packet #665:
 * "Item %s has been removed from inventory"
 */
public final class RemovedItemHandler extends OpcodePacket {

    /**
     * The leading short is always discarded. The slot index then follows as a 4-byte int when
     * wideIds is set, or otherwise as an unsigned short, so a raw value of -2 becomes 65534.
     */
    @Override
    public final void handle(ByteBuffer buffer, int payloadSize, boolean silent, int length) {
        this.opcode = 665;

        if (buffer == null) {
            new FileCache().reset();

            return;
        }

        buffer.getShort();

        int slotIndex;

        if (GameLauncher.settings.wideIds) {
            if (buffer == null) {
                new FileCache().reset();
                return;
            }
            slotIndex = buffer.getInt();
        } else {
            short raw = buffer.getShort();
            MessageDigest digest = DigestHolder.digest;
            slotIndex = raw & 0xFFFF;
        }

        // When silent, the bytes are consumed but no chat message is shown.
        if (silent) return;

        ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;

        StringTable mgr = GameLauncher.dispatcher.imageLoader.strings;

        if (mgr == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityCreated(activity, bundle);
            return;
        }
        // 1259 is the string id, and the English text is used as the fallback. Its %s receives the
        // formatted slot index.
        String str = mgr.getString(1259, "Item %s has been removed from inventory");
        Object[] arr = new Object[1];

        NumberFormatter fmt = GameLauncher.dispatcher.imageLoader.numberFormatter;

        if (fmt == null) {
            new ErrorReporter2().apply();
            return;
        }

        arr[0] = fmt.format(slotIndex, true);
        str = String.format(str, arr);

        if (chat == null) {
            new StringTable().reset();
            return;
        }

        chat.addMessage(str, 0xFF0000);
    }
}
