package unnamed;

/**
 * What the player walks to before acting: cell x/y, or the unit mapId when not 0, and how close
 * (range) it must get; itemId and count say what is done there.
 */
public final class PendingTarget {
    public int x;
    public int y;
    public int mapId;
    public int range;
    public int itemId;
    public int count;
}
