package unnamed;

import android.view.View;

/** A row of views, handled as one. */
public final class ViewArray {
    public View[] views = new View[0];
}
