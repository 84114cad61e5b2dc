package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;

/**
 * The chat shortcuts saved under "shortcuts", one row each: a tap on the text says it, the X
 * button deletes it.
 */
public final class ShortcutsAdapter extends BaseAdapter {
    public final LinkedList<ListItem> items = new LinkedList<>();

    /** Reads the saved shortcuts, index 0 on, up to the first missing one. */
    public ShortcutsAdapter() {
        PasswordStore store = GameLauncher.passwordStore;
        if (store == null) {
            return;
        }
        for (int i = 0; ; i++) {
            String text = store.get("shortcuts", i);
            if (text == null) {
                break;
            }
            items.add(new ListItem(this, text));
        }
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
        ListItem item = items.get(position);
        LinearLayout row = new LinearLayout(parent.getContext());
        TextView text = new TextView(parent.getContext());
        text.setText(item.getText());
        text.setOnClickListener(new ShareClickListener(item));
        Button delete = new Button(parent.getContext());
        delete.setText("X");
        delete.setOnClickListener(new ShortcutClickListener(item));
        row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(delete);
        return row;
    }
}
