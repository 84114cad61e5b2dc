/*
 * Handles an incoming invite packet. It reads an int id and a name from the buffer and then,
 * unless excCaught is set, shows a Yes/No dialog whose message is the name in parentheses followed
 * by a string-table entry. The positive, negative and cancel callbacks are each built with the
 * same invite id, so any answer can be matched to this invite.
 */
package unnamed;

import android.app.AlertDialog;

import java.nio.ByteBuffer;

public final class InvitePacketHandler extends OpcodePacket {

    @Override
    public final void handle(ByteBuffer byteBuffer, int byteCount, boolean excCaught, int dataLen) {

        // The opcode is set before the null check, so it is assigned even when no buffer is given.
        opcode = 362;
        if (byteBuffer == null) {
            return;
        }
        // Both fields are read before excCaught is checked.
        int inviteId = byteBuffer.getInt();

        String leaderName = StringTable.readString(byteBuffer, 24, 3);
        if (excCaught) {
            return;
        }

        final var dialog = new AlertDialog.Builder(GameLauncher.dispatcher);
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        sb.append(leaderName);
        sb.append(") ");

        var stringTable2 = GameLauncher.dispatcher.imageLoader.strings;
        if (stringTable2 == null) {
            return;
        }
        // Entry 378 follows the bracketed name, so a name of Ann gives "(Ann) " followed by that
        // entry.
        String string = stringTable2.getString(378);
        if (sb == null) {
            return;
        }
        sb.append(string);
        if (sb == null) {
            return;
        }
        String text = sb.toString();
        if (dialog == null) {
            return;
        }
        dialog.setMessage(text);

        PositionClickListener2 positionClickListener = new PositionClickListener2(inviteId);
        if (dialog == null) {
            return;
        }
        dialog.setPositiveButton("Yes", positionClickListener);

        DialogClickListener2 dialogClickListener = new DialogClickListener2(inviteId);

        if (dialog == null) {
            return;
        }
        dialog.setNegativeButton("No", dialogClickListener);
        CancelHandler cancelHandler = new CancelHandler(inviteId);
        if (dialog == null) {
            return;
        }
        dialog.setOnCancelListener(cancelHandler);
        if (dialog == null) {
            return;
        }
        dialog.show();
    }
}
