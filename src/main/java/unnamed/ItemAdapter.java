/*
 * Adapts a fixed SpellEntry array to a list: the count and items come straight from the array,
 * each position is also its id, and each row is a TextView holding the entry's name.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** The list of skills offered to pick from: one line per entry, its name. */
public final class ItemAdapter extends BaseAdapter {
    public final SpellEntry[] entries;
    public final ItemBinder binder;

    public ItemAdapter(SpellEntry[] entries, ItemBinder binder) {
        this.entries = entries;
        this.binder = binder;
    }

    @Override
    public int getCount() {
        return entries.length;
    }

    @Override
    public Object getItem(int position) {
        return entries[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row only when it is already a TextView; otherwise a new one is built
        // from the parent's context.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        row.setText(entries[position].name);
        return row;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void invalidate() {
        notifyDataSetInvalidated();
    }
}
