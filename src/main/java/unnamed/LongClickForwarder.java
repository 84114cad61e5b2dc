/*
 * Passes each long click to ItemBinder.handleLongClick along with the stored binder, and returns
 * true so the event counts as consumed.
 */
package unnamed;

import android.view.View;

public final class LongClickForwarder implements View.OnLongClickListener {
    public final ItemBinder binder;

    public LongClickForwarder(ItemBinder binder) {
        this.binder = binder;
    }

    @Override
    public final boolean onLongClick(View view) {
        ItemBinder.handleLongClick(this.binder, view);
        return true;
    }
}
