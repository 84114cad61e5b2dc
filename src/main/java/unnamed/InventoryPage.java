/*
 * Inflates one inventory pager page and wires its grid. An adapter built from the page index
 * supplies the cells, and click and long-click listeners holding this page handle taps.
 */
package unnamed;

import android.widget.GridView;

import com.roworkshop.andro.rushro2.R;

public final class InventoryPage extends LayoutHolder {
    public int pageIndex;
    public GridView gridView;
    public StorageItemClickListener itemClickListener;
    public InventoryItemLongClickListener longClickListener;

    public InventoryPage(int pageIndex) {
        super(R.layout.inventory_pager_item);
        // The listeners receive this page before gridView is assigned, so they must not read
        // gridView while being constructed.
        this.itemClickListener = new StorageItemClickListener(this);
        this.longClickListener = new InventoryItemLongClickListener(this);
        this.pageIndex = pageIndex;
        // Uses the layout inflated by the superclass constructor; findViewById only works after
        // that super call has set layout.
        this.gridView = (GridView) this.layout.findViewById(R.id.gridView1);
        this.gridView.setAdapter(new ItemListAdapter4(this.pageIndex));
        this.gridView.setOnItemClickListener(this.itemClickListener);
        this.gridView.setOnItemLongClickListener(this.longClickListener);
    }
}
