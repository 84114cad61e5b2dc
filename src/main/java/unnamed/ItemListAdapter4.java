package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The grid of one storage tab: the stored gears on the inventory's page of the same number
 * (GameConstants.rarityOf), one inventory_item cell each.
 */
public final class ItemListAdapter4 extends BaseAdapter {
    public final ImageOwner[] items;

    /** The stored gears of tab page (1 to 3), from the storage table kept by the session's units. */
    public ItemListAdapter4(int page) {
        ArrayList<ImageOwner> owners = new ArrayList<>();
        HashMap<Integer, Gear> stored = GameLauncher.objects == null || GameLauncher.objects.player == null
                ? null : GameLauncher.objects.player.statusEntries;
        if (stored != null) {
            for (Map.Entry<Integer, Gear> entry : stored.entrySet()) {
                Gear gear = entry.getValue();
                if (gear != null && GameConstants.rarityOf(gear.id) == page) {
                    owners.add(new ImageOwner(gear, entry.getKey()));
                }
            }
        }
        this.items = owners.toArray(new ImageOwner[0]);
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
