package unnamed;

/** The action data of a sprite: its actions, each a list of frames. */
public final class ActData {
    public Instruction[] actions;
}
