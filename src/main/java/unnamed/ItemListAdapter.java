/*
 * Wraps a fixed ImageHolder array for a list whose counts, items and ids follow the array
 * positions, and getView has the holder at each position fill that row's layout.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.roworkshop.andro.rushro2.R;

/** The NPC shop's list: one npcshop_item row per shop item, filled by its ImageHolder. */
public final class ItemListAdapter extends BaseAdapter {
    public final ImageHolder[] holders;

    public ItemListAdapter(ImageHolder[] holders) {
        this.holders = holders;
    }

    @Override
    public int getCount() {
        return holders.length;
    }

    @Override
    public Object getItem(int position) {
        return holders[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only if it is a RelativeLayout, or else a new npcshop_item
        // layout is inflated; the list shows whatever view bindLayout returns.
        RelativeLayout row = convertView instanceof RelativeLayout ? (RelativeLayout) convertView
                : (RelativeLayout) XmlLayout.inflate(parent.getContext(), R.layout.npcshop_item);
        return holders[position].bindLayout(row);
    }
}
