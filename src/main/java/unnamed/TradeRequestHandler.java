package unnamed;

import android.app.AlertDialog;

import java.nio.ByteBuffer;

/**
 * A trade that another player asks for: 0x00E5 carries the asker's name, 0x01F4 the name, the
 * asker's id and level. It asks Yes or No; ConfirmClickListener2 and DismissClickListener send the
 * answer. With an id the asker becomes the trade's partner, as the action menu's Trade makes the
 * chosen unit.
 */
public final class TradeRequestHandler extends OpcodePacket {

    private final boolean withId;

    public TradeRequestHandler(boolean withId) {
        this.withId = withId;
    }

    @Override
    public final void handle(ByteBuffer buffer, int length, boolean skip, int flags) {
        opcode = (short) (withId ? 0x01F4 : 0x00E5);
        String name = StringTable.readString(buffer, 24, 3);
        int id = withId ? buffer.getInt() : 0;
        if (withId) {
            buffer.getShort();
        }
        if (skip) {
            return;
        }
        if (withId) {
            GameLauncher.itemRecord.id = id;
        }
        new AlertDialog.Builder(GameLauncher.dispatcher).setMessage(name + " asks you for a trade.")
                .setPositiveButton("Yes", new ConfirmClickListener2())
                .setNegativeButton("No", new DismissClickListener()).show();
    }
}
