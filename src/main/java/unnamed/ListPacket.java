/*
 * Reads length ItemData records from the packet. Unless the decode is disposable, it gives them to
 * the NPC shop activity reached through the dispatcher's imageLoader and shows that activity.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ListPacket extends OpcodePacket {

    @Override
    public final void decode(ByteBuffer packet, int length, boolean disposable, int side) {
        opcode = 2517;
        // length must lie between 0 and the remaining byte count. For example, with 10 bytes left
        // a length of 11 returns before any array is allocated.
        if (length < 0 || length > packet.remaining()) return;
        ItemData[] items = new ItemData[length];
        for (int i = 0; i < length; i++) items[i] = new ItemData(packet);
        // The items are built before this check, so a disposable decode still constructs all of
        // them from the packet.
        if (disposable) return;

        if (null == GameLauncher.dispatcher.imageLoader.npcShopActivity) {
            new StateHelper().isStateful();
            return;
        } else {
            GameLauncher.dispatcher.imageLoader.npcShopActivity.setItems(items);

            if (null == GameLauncher.dispatcher.imageLoader.npcShopActivity) {
                new BufferSlicer().release();
                return;
            } else {
                GameLauncher.dispatcher.imageLoader.npcShopActivity.show(true);
            }
        }
    }
}
