/*
 * Click handler that opens a draggable input dialog for changing an item's price, keeping it on
 * the counter so the counter's own code can reach it later.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class ChangePriceClickListener implements View.OnClickListener {

    public final ItemCounter counter;

    public ChangePriceClickListener(ItemCounter counter) {
        this.counter = counter;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is stored on the counter before it is shown, and it is wired to the counter's
        // page-number listener.
        counter.confirmDialog = new NpcInputDialog("Change item price", true, null, counter.pageNumberListener);
        DraggableDialogPanel dialog = counter.confirmDialog;
        if(dialog == null) {
            new ActivityCallbacks3().onActivityPreDestroyed(new Activity());
            return;
        }
        dialog.show(true);
    }
}
