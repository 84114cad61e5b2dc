package unnamed;

import android.widget.TextView;

/**
 * A signboard of the map: a label with the entry's text, which the frame task places over the
 * entry's spot on screen. Its size is measured once the view is made.
 */
public final class Widget {
    public final ServerEntry entry;
    public final TextView view;
    public IntPoint size = new IntPoint(0, 0);

    public Widget(ServerEntry entry) {
        this.entry = entry;
        this.view = new TextView(GameLauncher.dispatcher);
        this.view.setText(entry.summary != null ? entry.summary : entry.name);
        new ViewSizeMeasurer(this).run();
    }
}
