package unnamed;

import android.app.AlertDialog;

import java.nio.ByteBuffer;

/**
 * Another player's request to be friends (0x0207, the request of the answer 0x0208 that
 * ChoiceClickListener2 sends, as 0x016A and 0x0171 are of 0x016B and 0x0172): the asker's id,
 * character id and name. Yes accepts with the two ids; the app sends no refusal, so No only
 * closes the question.
 */
public final class FriendRequestHandler extends OpcodePacket {

    @Override
    public final void handle(ByteBuffer buffer, int length, boolean skip, int flags) {
        opcode = 0x0207;
        int askerId = buffer.getInt();
        int characterId = buffer.getInt();
        String name = StringTable.readString(buffer, 24, 3);
        if (skip) {
            return;
        }
        new AlertDialog.Builder(GameLauncher.dispatcher).setMessage("(" + name + ") asks to be your friend.")
                .setPositiveButton("Yes", new ChoiceClickListener2(askerId, characterId))
                .setNegativeButton("No", null).show();
    }
}
