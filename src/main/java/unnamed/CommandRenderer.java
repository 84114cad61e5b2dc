package unnamed;

import java.nio.ByteBuffer;

import org.keplerproject.luajava.CPtr;

// Reads a type code, maps it to a message id, shows that message in the chat
// and closes the current dialog.
public final class CommandRenderer extends OpcodePacket {

    // Message ids by type code; -1 means no message
    public static int[] SLOT_MAP = { 66, 16, 69, -1, 56, 433, 434, 435 };

    @Override
    public final void handle(ByteBuffer buf, int offset, boolean isCancelled, int cancellationType) {
        // The opcode is recorded even when buf is null or the packet is cancelled.
        this.lastOpcode = 218;

        if (buf == null) {
            new StateHelper().reset();
            return;
        }

        // The type byte is read before the cancel check, so a cancelled packet still advances the
        // buffer by one byte.
        byte bType = buf.get();

        if (isCancelled) {
            return;
        }

        // Show the mapped message if the type code has one
        if (bType >= 0 && bType <= 7
                && SLOT_MAP[bType] != -1) {

            ChatState chat = GameLauncher.dispatcher.imageLoader.chatState;

            StringTable strings = GameLauncher.dispatcher.imageLoader.strings;

            // Type 3 maps to -1 and shows nothing, but the dialog below is still closed.
            int messageId = SLOT_MAP[bType];
            if (strings == null) {
                new AnimatedView().setPivotY(Float.intBitsToFloat(0xfffffffe));
                return;
            }
            String displayText = strings.get(messageId);

            if (chat == null) {
                new PaintHelper().getTrimPathStart();
                return;
            }
            chat.addMessage(displayText, 0xFF0000);
        }

        // Always: close current dialog
        DraggableDialogPanel dialog = GameLauncher.dispatcher.imageLoader.chatRoomActivity;
        if (dialog == null) {
            new CPtr().getPeer();
            return;
        }
        dialog.dismiss();

        // Cleared only after a dialog was closed; with no open dialog the method returns before
        // this.
        GameLauncher.dispatcher.imageLoader.chatState.pendingItem = null;
    }
}
