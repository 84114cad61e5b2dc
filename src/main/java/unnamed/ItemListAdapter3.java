package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.roworkshop.andro.rushro2.R;

import java.util.ArrayList;

/** A shop list: one npcshop_item row per product, filled by its ProductItemBinder. */
public final class ItemListAdapter3 extends BaseAdapter {
    public final ArrayList<ProductItemBinder> items;
    /** For the list of owned items: the inventory key and the matched product id of each row. */
    public ArrayList<Integer> keys, slots;

    public ItemListAdapter3(ArrayList<ProductItemBinder> items) {
        this.items = items;
    }

    /** The products with their prices. */
    public ItemListAdapter3(Gear[] gears, int[] prices) {
        this.items = new ArrayList<>();
        for (int i = 0; i < gears.length; i++) {
            items.add(new ProductItemBinder(gears[i], prices[i], gears[i].count));
        }
    }

    /**
     * Owned items, with the inventory key and the matched product id of each; each is priced as
     * the buying store's want list, already shown, prices its product.
     */
    public ItemListAdapter3(ArrayList<Gear> gears, ArrayList<Integer> keys, ArrayList<Integer> slots) {
        this.items = new ArrayList<>();
        ItemListAdapter3 wanted = (ItemListAdapter3) GameLauncher.dispatcher.imageLoader.autoBuyShopActivity.wantListView.getAdapter();
        for (int i = 0; i < gears.size(); i++) {
            int price = 0;
            for (ProductItemBinder product : wanted.items) {
                price = product.gear.id == slots.get(i) ? product.price : price;
            }
            items.add(new ProductItemBinder(gears.get(i), price, gears.get(i).count));
        }
        this.keys = keys;
        this.slots = slots;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RelativeLayout row = convertView instanceof RelativeLayout ? (RelativeLayout) convertView
                : (RelativeLayout) XmlLayout.inflate(parent.getContext(), R.layout.npcshop_item);
        return items.get(position).bind(row, false);
    }
}
