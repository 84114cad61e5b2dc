package unnamed;

import android.graphics.Point;

/**
 * A walk in progress: when it started, the cells it goes through, the time per cell, and the cell
 * and offset it started from (pointA, pointB), the cell the server gave as start (pointC) and its
 * destination (pointD).
 */
public final class RenderState {
    public long startTime;
    public WeightedPath path;
    public int step;
    public final Point pointA = new Point();
    public final Point pointB = new Point();
    public final Point pointC = new Point();
    public final Point pointD = new Point();
}
