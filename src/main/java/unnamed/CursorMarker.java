package unnamed;

import android.graphics.Point;

/** The marker that shows the cell the player is headed for; refresh redraws it at position. */
public final class CursorMarker {
    public Point position;
    /** The cell the marker was last drawn at. */
    public final Point shown = new Point();

    public void refresh() {
        if (position != null) {
            shown.set(position.x, position.y);
        }
    }
}
