package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * A tap on a row of the NPC shop's chosen list takes it back out: its count returns to the shop's
 * stock (unless the stock has no limit), and its price and slots come off the totals.
 */
public final class SelectedItemClickListener implements AdapterView.OnItemClickListener {
    public final NpcShopActivity shop;

    public SelectedItemClickListener(NpcShopActivity shop) {
        this.shop = shop;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ItemListAdapter selected = (ItemListAdapter) shop.listSelected.getAdapter();
        ImageHolder row = selected.holders[position];
        ItemListAdapter all = (ItemListAdapter) shop.listAll.getAdapter();
        for (ImageHolder item : all.holders) {
            if (item.gear.sameAs(row.gear)) {
                if (item.gear.count >= 0) {
                    item.gear.count += row.gear.count;
                    if (item.layout != null) {
                        item.bindLayout(item.layout);
                    }
                }
                break;
            }
        }
        shop.spentGold -= row.price * row.gear.count;
        shop.spentSlots -= row.slots * row.gear.count;
        ArrayList<ImageHolder> remaining = new ArrayList<>();
        for (ImageHolder other : selected.holders) {
            if (other != row) {
                remaining.add(other);
            }
        }
        shop.listSelected.setAdapter(new ItemListAdapter(remaining.toArray(new ImageHolder[0])));
        shop.refreshCost();
    }
}
