/*
 * Reads length section tables from the buffer and, unless skip is set, passes them to the shared
 * barter fragment, creating that fragment on first use.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ItemListDecoder extends OpcodePacket {
    @Override
    public final short getOpcode() { return (short) 2936; }

    @Override
    public final void decode(ByteBuffer buffer, int length, boolean skip, int protocol) {
        SectionTable[] sections = new SectionTable[length];
        // All tables are read before the skip check, so the buffer is consumed the same way either
        // way; each is built with argument 2.
        for (int i = 0; i < length; i++) {
            sections[i] = new SectionTable(buffer, 2);
        }
        if (skip) return;
        ImageLoader2 loader = GameLauncher.dispatcher.imageLoader;
        if (loader.barter == null) loader.barter = new BarterFragment();
        BarterFragment barter = GameLauncher.dispatcher.imageLoader.barter;
        if (barter == null) {
            new TaskRunner().run();
        } else {
            barter.setItems(sections, false);
        }
    }
}
