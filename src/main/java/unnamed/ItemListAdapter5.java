/*
 * Shows a ListRow array as plain TextView rows built from each row's RecordData, with each
 * position also used as the id.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** A mailbox page's list: one line per received letter, its sender and title, and its text. */
public class ItemListAdapter5 extends BaseAdapter {
    public final ListRow[] items;

    public ItemListAdapter5(ListRow[] items) {
        this.items = items;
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
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        RecordData record = items[position].record;
        // A null sender leaves just the title; otherwise the sender comes first, so sender "Shop"
        // and title "Sold" give "Shop: Sold".
        String text = record.from == null ? record.title : record.from + ": " + record.title;
        // A description that is not null goes on a second line after a newline, and a null one is
        // left off.
        row.setText(record.description == null ? text : text + "\n" + record.description);
        return row;
    }
}
