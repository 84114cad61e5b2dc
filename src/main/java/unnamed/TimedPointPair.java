package unnamed;

/** One pointer of a touch: where it went down and when, where it is now, and when it came up. */
public final class TimedPointPair {
    public Vec2 start;
    public Vec2 current;
    public long down_time;
    public long up_time;
}
