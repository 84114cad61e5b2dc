package unnamed;

/**
 * Two parallel slots, each an event with its own time and index.
 */
public final class DualTrackState extends CastTimer {

    public SceneObjectEvent first;

    public long firstTime;

    public int firstIndex;

    public SceneObjectEvent second;

    public long secondTime;

    public int secondIndex;

}
