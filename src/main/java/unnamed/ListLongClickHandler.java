package unnamed;

import android.view.View;
import android.widget.AdapterView;

/** A long press on an inventory item opens the list of everything that can be done with it. */
public final class ListLongClickHandler implements AdapterView.OnItemLongClickListener {
    public final InventoryPagerView page;

    public ListLongClickHandler(InventoryPagerView page) {
        this.page = page;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        page.showActionMenu(position);
        return true;
    }
}
