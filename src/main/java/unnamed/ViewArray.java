package unnamed;

import android.view.View;

/** A row of views. */
public final class ViewArray {
    public View[] views;
}
