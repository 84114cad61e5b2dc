package unnamed;

import android.view.View;

public final class IntegerInputClickListener implements View.OnClickListener {

    public final ItemCounter itemCounter;

    public IntegerInputClickListener(final ItemCounter itemCounter) {
        this.itemCounter = itemCounter;
    }
    @Override
    public void onClick(View v) {
        // Empty, non-numeric, space-padded or out-of-int-range text throws here, and the count is
        // left unchanged.
        try {
            this.itemCounter.setLimit(Integer.parseInt(this.itemCounter.inputDialog.getInputText()));
        } catch (final NumberFormatException ignored) {
            // No-op.
        }
    }
}
