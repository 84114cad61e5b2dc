package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.roworkshop.andro.rushro2.R;

/**
 * The rows of the friends panel, one per entry of the session's list; each row's button shows
 * the friend's name and whether that friend is online (FriendsScreen sets it again as that changes).
 */
public final class FriendsListAdapter extends BaseAdapter {
    public ItemViewHolder2[] items;

    public FriendsListAdapter() {
        MenuHolder[] menus = GameLauncher.dispatcher.session.menus;
        if (menus == null) {
            menus = new MenuHolder[0];
        }
        items = new ItemViewHolder2[menus.length];
        for (int i = 0; i < menus.length; i++) {
            items[i] = new ItemViewHolder2(menus[i]);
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
        ItemViewHolder2 item = items[position];
        if (item.layout == null) {
            item.layout = (RelativeLayout) XmlLayout.inflate(GameLauncher.dispatcher, R.layout.friends_item);
            item.radioButton = new RadioButton(item.layout.getContext());
            item.radioButton.setClickable(false);
            item.layout.addView(item.radioButton);
        }
        item.radioButton.setText(item.holder.name);
        item.radioButton.setChecked(item.holder.visible);
        return item.layout;
    }
}
