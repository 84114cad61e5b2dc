package unnamed;

/** Another player's vending shop: its item list opens in the shop window for buying. */
public final class RecordSorter {
    private RecordSorter() {
    }

    /**
     * Fills the shop window in vending mode (3) with the vendor's items, each with its stock and
     * price, and shows it. vendorId is the vendor's account; shopId the shop, 0 when not sent.
     */
    public static void sort(int vendorId, int shopId, HeaderRecord4[] items) {
        NpcShopActivity shop = GameLauncher.dispatcher.imageLoader.npcShopActivity;
        if (shop == null) {
            return;
        }
        shop.mode = 3;
        shop.numItems = vendorId;
        ImageHolder[] holders = new ImageHolder[items.length];
        for (int i = 0; i < items.length; i++) {
            // An entry is price, amount, index, type, item id, identified, damaged, refine and cards.
            HeaderRecord4 item = items[i];
            Gear gear = new Gear(item.id, item.code, item.flagC, GameConstants.slotTable()[item.version],
                    item.flagB != 0, item.flagA != 0, false, 0, 0, 0, item.slot, 0, null);
            holders[i] = new ImageHolder(GameLauncher.dispatcher, gear, item.flags, item.code, item.offset, 0, shop.mode);
        }
        shop.showItems(holders);
        shop.show(true);
    }
}
