package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * The expanded barter list (0x0B79): to the end of the packet, each item with its zeny price and
 * its currency items. It opens the barter window in its purchase mode, whose exchange Matrix4 sends.
 */
public final class ExpandedBarterListDecoder extends OpcodePacket {
    @Override
    public final short getOpcode() {
        return (short) 0x0B79;
    }

    @Override
    public final void decode(ByteBuffer buffer, int length, boolean skip, int protocol) {
        ArrayList<SectionTable> sections = new ArrayList<>();
        // An item with no currency takes 26 bytes, the least that one can.
        while (buffer.remaining() >= 26) {
            sections.add(new SectionTable(buffer, 3));
        }
        if (skip) {
            return;
        }
        ImageLoader2 loader = GameLauncher.dispatcher.imageLoader;
        if (loader.barter == null) {
            loader.barter = new BarterFragment();
        }
        loader.barter.setItems(sections.toArray(new SectionTable[0]), true);
    }
}
