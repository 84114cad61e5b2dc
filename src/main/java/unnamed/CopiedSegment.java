package unnamed;

/** A character unit (PC) built from a ServerInfo look rather than from a character record. */
public final class CopiedSegment extends ActorSprite {
    public final ServerInfo config;
    /** The unit id, under which the selection finds the unit's actor view. */
    public int index;

    public CopiedSegment(ServerInfo config, int id, int x, int y) {
        this.config = config;
        this.kind = ActionKind.PC;
        this.kind = ActionKind.PC;
        this.id = id;
        this.index = id;
        this.classId = config.difficulty;
        this.classId = config.difficulty;
        setPosition(x, y, 0, 0);
    }
}
