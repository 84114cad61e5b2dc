package unnamed;

import java.util.ArrayList;

/**
 * The auto-buy list sent to the server: the shop's source and target ids, then each listed item's
 * id, price and amount. Id ITEM_LIST, this build's own, after PacketRecord's.
 */
public final class ItemActionRecord extends AbstractShortHolder {
    public static final short ITEM_LIST = 0x1188;

    public ItemActionRecord(int sourceId, int targetId, ArrayList<ProductItemBinder> items) {
        value = ITEM_LIST;
        flag = true;
        buffer.putInt(sourceId);
        buffer.putInt(targetId);
        for (ProductItemBinder item : items) {
            buffer.putInt(item.gear.id);
            buffer.putInt(item.price);
            buffer.putInt(item.gear.count);
        }
    }
}
