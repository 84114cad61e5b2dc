package unnamed;

import android.view.View;

/**
 * Watches the touches on a view for a drag that should go to a popup instead: cancelled is set
 * once the view has been told to drop its gesture. shouldCancel says whether the popup takes the
 * gesture; this one takes none.
 */
public class TouchSlopListener {
    public final View view;
    public boolean cancelled;

    public TouchSlopListener(View view) {
        this.view = view;
    }

    public void resetState() {
        cancelled = false;
    }

    public boolean shouldCancel() {
        return false;
    }
}
