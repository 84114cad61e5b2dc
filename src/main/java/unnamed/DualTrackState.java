package unnamed;

/**
 * Two parallel slots, each an event with its own time and index.
 * It is the cast that 0x13e starts (CastTimer: its start, length, action and target), which the
 * cast bar reads as the caster's timer.
 */
public final class DualTrackState extends CastTimer {

    public SceneObjectEvent first;

    public long firstTime;

    public int firstIndex;

    public SceneObjectEvent second;

    public long secondTime;

    public int secondIndex;

}
