package unnamed;

/**
 * Two parallel slots, each an event with its own time and index.
 */
public final class DualTrackState {

    public SceneObjectEvent first;

    public long firstTime;

    public int firstIndex;

    public SceneObjectEvent second;

    public long secondTime;

    public int secondIndex;

    /** The unit the cast aims at. */
    public int source;

    /** The cast time in milliseconds, counted from startTime. */
    public long budget;

    public long startTime;

    /** 16, or the skill's rangeX when a known skill is cast. */
    public int mode;

}
