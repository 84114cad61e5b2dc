package unnamed;

import android.content.Context;
import android.widget.ListView;

/**
 * The list of a drop-down popup: it can hide its selection while the user moves through it with
 * touch, and keeps the runnable that will settle a hover (pending), cleared once that has run.
 */
public final class BarterView extends ListView {
    public boolean listSelectionHidden;
    public Runnable pending;

    public BarterView(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        this.listSelectionHidden = hidden;
    }

    /** Refreshes the selector's state; with the selection hidden the selector stays as it is. */
    @Override
    public void drawableStateChanged() {
        if (pending != null) {
            return;
        }
        super.drawableStateChanged();
    }
}
