package unnamed;

/** One frame slot of an action cell: the layered sprites it draws and the sounds it plays. */
public final class Slot3 {
    public final OverloadSet set;
    public final FrameSpec[] specs;
    public final int action;
    public final int frame;
    public final FrameSpec[] overlays;
    /** Names of the sounds played when the slot is reached. */
    public final String[] names;

    public Slot3(OverloadSet set, FrameSpec[] specs, int action, int frame, FrameSpec[] overlays, String[] names) {
        this.set = set;
        this.specs = specs;
        this.action = action;
        this.frame = frame;
        this.overlays = overlays;
        this.names = names != null ? names : new String[0];
    }
}
