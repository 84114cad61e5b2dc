package unnamed;

import android.view.View;

/**
 * The NPC shop's OK button: sends the chosen list and closes the shop (the market stays open). Selling (modes 2 and 5)
 * sends each row's inventory index and count, the market (mode 7) each item id and count as ints,
 * a player's vending shop (mode 3) the vendor and each count and shop index, the cash list (mode 4) the cash
 * shop panel's purchase (item id, count, price each), buying each count and item id.
 */
public final class ButtonClickListener3 implements View.OnClickListener {
    public final NpcShopActivity shop;

    public ButtonClickListener3(NpcShopActivity shop) {
        this.shop = shop;
    }

    @Override
    public void onClick(View view) {
        ItemListAdapter selected = (ItemListAdapter) shop.listSelected.getAdapter();
        if (selected != null && selected.holders.length > 0) {
            int mode = shop.mode;
            boolean selling = mode == 2 || mode == 5;
            int count = selected.holders.length;
            int[] ids = new int[count];
            int[] amounts = new int[count];
            int[] prices = new int[count];
            for (int i = 0; i < count; i++) {
                ImageHolder row = selected.holders[i];
                // A sold row keeps the item's inventory index in minCount.
                ids[i] = selling || mode == 3 ? row.minCount : row.gear.id;
                amounts[i] = row.gear.count;
                prices[i] = row.price;
            }
            Writable packet = selling ? new PacketBuilder(ids, amounts, 0)
                    : mode == 7 ? new PacketBuilder(ids, amounts, 15)
                    : mode == 3 ? new PairListPacket(shop.numItems, 0, ids, amounts)
                    : mode == 4 ? new IntArrayPacket(ids, amounts, prices, shop.spentGold)
                    : new PairArrayWriter(ids, amounts);
            GameLauncher.dispatcher.dispatch(packet);
        }
        // The market stays open: its result (NpcShopPacketHandler) shows the stock that is left.
        if (shop.mode != 7) {
            shop.dismiss();
        }
    }
}
