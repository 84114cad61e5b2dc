/*
 * Handles a confirm click by parsing the dialog text as an integer limit for the item counter,
 * then refreshing its adapter.
 */
package unnamed;

import android.view.View;

public final class IntegerInputClickListener implements View.OnClickListener {

    public final ItemCounter itemCounter;

    public IntegerInputClickListener(final ItemCounter itemCounter) {
        this.itemCounter = itemCounter;
    }
    @Override
    public void onClick(View v) {
        try {
            // Text like "12" sets limit 12; empty, non-numeric or out-of-int-range text throws
            // NumberFormatException, which is caught below, so nothing changes.
            this.itemCounter.setLimit(Integer.parseInt(this.itemCounter.inputDialog.getInputText()));
            // One's own vending shop sells the gear's count (the column shows it).
            if (GameLauncher.dispatcher.imageLoader.vendingActivity.selecting) {
                this.itemCounter.entry.gear.count = this.itemCounter.limit;
            }
            this.itemCounter.refreshAdapter();
        } catch (final NumberFormatException ignored) {
            // No-op.
        }
    }
}
