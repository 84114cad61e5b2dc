package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * The NPC's offer for the player's items after Sell (opcode 0x00c7, laid out as the app's own):
 * for each item that it takes, the inventory index (plus 2, as the inventory packets carry it),
 * its price and the price offered. The shop opens in selling mode (2) with those of the player's
 * items; ButtonClickListener3 sends the sale.
 */
public final class SellListPacket extends OpcodePacket {

    @Override
    public final void handle(ByteBuffer buffer, int count, boolean skip, int flags) {
        opcode = 0xc7;
        int[][] offers = new int[count][];
        for (int i = 0; i < count; i++) {
            offers[i] = new int[] {buffer.getShort() - 2, buffer.getInt(), buffer.getInt()};
        }
        if (skip) {
            return;
        }
        NpcShopActivity shop = GameLauncher.dispatcher.imageLoader.npcShopActivity;
        shop.mode = 2;
        ArrayList<ImageHolder> holders = new ArrayList<>();
        for (int[] offer : offers) {
            Gear gear = GameLauncher.dispatcher.session.gears.get(offer[0]);
            if (gear != null) {
                // A sold row keeps the inventory index in minCount; its stock is the count held.
                holders.add(new ImageHolder(GameLauncher.dispatcher, gear.copy(), offer[0], offer[1], offer[2], 0, shop.mode));
            }
        }
        shop.showItems(holders.toArray(new ImageHolder[0]));
        shop.show(true);
    }
}
