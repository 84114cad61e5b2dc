package unnamed;

import android.view.View;
import android.widget.AdapterView;

/** A tap on an inventory item runs the page's default action for it. */
public final class ItemClickListener3 implements AdapterView.OnItemClickListener {
    public final InventoryPagerView page;

    public ItemClickListener3(InventoryPagerView page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        page.onItemClick(position);
    }
}
