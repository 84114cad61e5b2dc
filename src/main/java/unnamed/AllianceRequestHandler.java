package unnamed;

import android.app.AlertDialog;

import java.nio.ByteBuffer;

/**
 * Another guild master's request for an alliance (0x0171), the guild invitation's round one step
 * over (InvitePacketHandler, 0x016A): the asker's id and name. Yes (RoomJoinClickListener) and No
 * (DialogChoiceListener) send the answer with the id (0x0172).
 */
public final class AllianceRequestHandler extends OpcodePacket {

    @Override
    public final void handle(ByteBuffer buffer, int length, boolean skip, int flags) {
        opcode = 0x0171;
        int askerId = buffer.getInt();
        String name = StringTable.readString(buffer, 24, 3);
        if (skip) {
            return;
        }
        new AlertDialog.Builder(GameLauncher.dispatcher).setMessage("(" + name + ") asks your guild for an alliance.")
                .setPositiveButton("Yes", new RoomJoinClickListener(askerId))
                .setNegativeButton("No", new DialogChoiceListener(askerId)).show();
    }
}
