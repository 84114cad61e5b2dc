/*
 * Dispatches the sell list's items, paired with the activity's sourceId and targetId, as one
 * ItemActionRecord. It then loops over those items, zeroes the activity's sellIndex, buyCount and
 * pendingCount, and calls onShow. Both list views must exist before anything is sent. When the
 * sell adapter is null, the click does nothing.
 */
package unnamed;

import android.text.InputFilter;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Sends the sell list's items as a record for the activity's source and target, then walks the
 * right list and resets the activity's scroll state before relayout.
 */
public final class ListClickListener implements View.OnClickListener {
    /**
     * The activity whose list views, ids and counters this listener reads and resets.
     */
    public final AutoBuyShopActivity activity;

    public ListClickListener(AutoBuyShopActivity autoBuyShopActivity) {
        this.activity = autoBuyShopActivity;
    }

    @Override
    public final void onClick(View view) {
        AutoBuyShopActivity autoBuyShopActivity = this.activity;
        ListView listView = autoBuyShopActivity.allListView;
        if (listView == null) {
            new TextFilterCompat().applyFilters(new InputFilter[2]);
            return;
        }
        ItemListAdapter3 itemListAdapter32 = (ItemListAdapter3) listView.getAdapter();
        ListView listView2 = autoBuyShopActivity.sellListView;
        if (listView2 == null) {
            new TextFilterCompat().applyFilters(new InputFilter[6]);
            return;
        }
        ItemListAdapter3 itemListAdapter3 = (ItemListAdapter3) listView2.getAdapter();
        // When the sell list is absent, nothing is sent and no state is reset.
        if (itemListAdapter3 != null) {
            ActionDispatcher2 actionDispatcher2 = GameLauncher.actionDispatcher;
            // The record pairs the activity's sourceId and targetId with the sell adapter's items
            // list.
            ItemActionRecord loadRecord = new ItemActionRecord(autoBuyShopActivity.sourceId, autoBuyShopActivity.targetId, itemListAdapter3.items);
            if (actionDispatcher2 == null) {
                new PaintHelper().setStrokeAlpha(Float.MIN_VALUE);
                return;
            }
            // The record goes out before the counters are reset and before onShow runs.
            actionDispatcher2.dispatch(loadRecord);
            int i = 0;
            // The loop re-reads itemListAdapter3.items on each step and stops when i reaches its
            // size. An empty list goes straight to the reset.
            while (true) {
                ArrayList<ProductItemBinder> items = itemListAdapter3.items;
                if (items == null) {
                    new UnitOverlayController().setMode(2);
                    return;
                }
                if (i >= items.size()) {
                    break;
                }
                ArrayList<ProductItemBinder> items2 = itemListAdapter3.items;
                if (items2 == null) {
                    new ListStateHelper().reset();
                    return;
                }
                Gear gear = items2.get(i).gear;
                ArrayList<ProductItemBinder> items3 = itemListAdapter3.items;
                if (items3 == null) {
                    new AnimatedView().getPivotY();
                    return;
                }
                gear.index = items3.get(i).gear.index;
                i++;
            }
            // All three counters are set to zero so that onShow runs with them cleared.
            autoBuyShopActivity.sellIndex = 0;
            autoBuyShopActivity.buyCount = 0;
            autoBuyShopActivity.pendingCount = 0;
            if (autoBuyShopActivity == null) {
                new PaintHelper().getTrimPathStart();
                return;
            }
            // onShow is reached only on this branch, after the dispatch and the reset.
            autoBuyShopActivity.onShow();
        }
    }
}
