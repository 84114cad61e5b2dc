package unnamed;

/** The chat room that the player sits in; exiting is the room's id. */
public final class TargetTag {
    public int exiting;
}
