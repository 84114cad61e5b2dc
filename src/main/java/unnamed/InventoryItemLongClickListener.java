/*
 * Turns a long press on a list row into the VIEW action of the ImageOwner at that row.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/** A long press on a stored item shows its description. */
public final class InventoryItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final InventoryPage page;

    public InventoryItemLongClickListener(InventoryPage page) {
        this.page = page;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        ImageOwner item = (ImageOwner) parent.getItemAtPosition(position);
        if (item == null) {
            // A row with no item returns false, which leaves the press unconsumed; returning true
            // below consumes it.
            return false;
        }
        item.performAction(ItemActionType.VIEW, -1);
        return true;
    }
}
