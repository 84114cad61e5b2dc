package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * The material picker's list: one inventory_item row per listed gear, each an ImageOwner (the
 * picker's click reads the row back as one).
 */
public final class ListingAdapter extends BaseAdapter {
    public final ImageOwner[] items;

    public ListingAdapter(ArrayList<Gear> gears) {
        items = new ImageOwner[gears.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = new ImageOwner(gears.get(i), i);
        }
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return items[position].createView();
    }
}
