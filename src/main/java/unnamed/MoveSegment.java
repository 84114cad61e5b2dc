package unnamed;

/**
 * A walk that the unit's view steps through: the cells (path), the time per cell (speed, ms),
 * when it started and last stepped, the time carried into the current half-step (elapsed), and
 * which half of the step the unit is in (mode 0 the first, 1 the second).
 */
public final class MoveSegment {
    public WeightedPath path;
    public int speed;
    public long startTime;
    public long lastTime;
    public long elapsed;
    public byte mode;
}
