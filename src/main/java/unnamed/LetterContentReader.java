package unnamed;

import java.nio.ByteBuffer;

/**
 * Handles packet 0x09EB, the answer to a letter's read (ListItemClickListener2): box index, letter
 * key, body length, zeny, item count, the body, then each item's amount (short) and id (int). It
 * fills the read page (LetterReadPage.showLetter) and opens it.
 */
public final class LetterContentReader extends OpcodePacket {

    @Override
    public final void handle(ByteBuffer buffer, int size, boolean skip, int unused) {
        opcode = 0x09EB;
        int box = buffer.get();
        long key = buffer.getLong();
        int bodyLength = buffer.getShort();
        long zeny = buffer.getLong();
        Gear[] gears = new Gear[buffer.get()];
        String body = StringTable.readString(buffer, bodyLength, 3);
        for (int i = 0; i < gears.length; i++) {
            short amount = buffer.getShort();
            gears[i] = new Gear(buffer.getInt(), amount);
        }
        if (skip) {
            return;
        }
        LetterReadPage page = GameLauncher.dispatcher.imageLoader.letterRead;
        page.showLetter(EnumPool.intArray(3)[box], key, body, zeny, gears);
        page.attach();
    }
}
