/*
 * On click, sets the counter to the integer typed into its confirm dialog and refreshes the
 * counter's adapter.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

public final class PageNumberClickListener implements View.OnClickListener {
    public final ItemCounter counter;

    public PageNumberClickListener(ItemCounter c) {
        this.counter = c;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Empty text, a lone sign or a number outside the int range also throws here, so
            // neither setValue nor refreshAdapter runs.
            counter.setValue(Integer.parseInt(counter.confirmDialog.getInputText()));
            Objects.requireNonNull(counter);
            counter.refreshAdapter();
        }
        catch (NumberFormatException ignored) {
            // non-numeric input leaves the page unchanged
        }
    }
}
