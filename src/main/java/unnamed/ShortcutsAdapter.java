/*
 * Lists the chat shortcut texts read from the password store and builds one row per text. The
 * constructor fills items once. getView builds each row from the ListItem at that position, and
 * the row's edit field writes every change back into that item. The Send and X buttons each get a
 * listener holding that same ListItem, so they act on the item rather than on the row's position.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.roworkshop.andro.rushro2.R;

import java.util.LinkedList;

/**
 * The chat shortcuts saved under "shortcuts", one row each: its text is edited in place (kept when
 * the window closes), its Send button says it, the X button deletes it.
 */
public final class ShortcutsAdapter extends BaseAdapter {
    public final LinkedList<ListItem> items = new LinkedList<>();

    /** Reads the saved shortcuts, index 0 on, up to the first missing one. */
    public ShortcutsAdapter() {
        PasswordStore store = GameLauncher.passwordStore;
        // Without a store the list starts empty.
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
        // Ids are positions, so a row's id changes when an earlier item is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItem item = items.get(position);
        // convertView is ignored, so every call builds a new row, edit field and watcher.
        LinearLayout row = new LinearLayout(parent.getContext());
        EditText text = new EditText(parent.getContext());
        text.setText(item.getText());
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change replaces the item's text field with the whole edited string.
                item.text = s.toString();
            }
        });
        Button say = new Button(parent.getContext());
        say.setText(R.string.btn_send);
        say.setOnClickListener(new ShareClickListener(item));
        Button delete = new Button(parent.getContext());
        delete.setText("X");
        delete.setOnClickListener(new ShortcutClickListener(item));
        // Width 0 with weight 1 lets the edit field take all the width the two buttons leave.
        row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(say);
        row.addView(delete);
        return row;
    }
}
