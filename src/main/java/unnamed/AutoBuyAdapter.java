package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

import java.util.LinkedList;

/**
 * The rows of a vending or buying list, one open_autobuy_item per ItemCounter: the gear's name,
 * its price and its count. Unless the list is read only, a tap on the price or the count asks
 * for a new one. The list is read as items by the vending panel and as counters by its rows.
 */
public final class AutoBuyAdapter extends BaseAdapter {
    public final LinkedList<ItemCounter> items;
    public final LinkedList<ItemCounter> counters;
    public final boolean readOnly;

    public AutoBuyAdapter(LinkedList<ItemCounter> items, boolean readOnly) {
        this.items = items;
        this.counters = items;
        this.readOnly = readOnly;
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
        ItemCounter counter = items.get(position);
        RelativeLayout row = (RelativeLayout) XmlLayout.inflate(parent.getContext(), R.layout.open_autobuy_item);
        counter.container = row;
        Gear gear = counter.entry.gear;
        if (gear == null) {
            return row;
        }
        TextView name = row.findViewById(R.id.text_view_name);
        TextView price = row.findViewById(R.id.text_view_price);
        TextView amount = row.findViewById(R.id.text_view_amount);
        name.setText(GameLauncher.dispatcher.imageLoader.getItemName(gear.id));
        price.setText(counter.value + " Z");
        // One's own vending shop sells the gear's count; a buying store buys up to the limit.
        amount.setText(String.valueOf(GameLauncher.dispatcher.imageLoader.vendingActivity.selecting ? gear.count : counter.limit));
        if (!readOnly) {
            price.setOnClickListener(counter.changePriceListener);
            amount.setOnClickListener(counter.countListener);
        }
        return row;
    }
}
