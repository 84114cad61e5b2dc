package unnamed;

/** The kind of a unit's look change, by the look value that the server sends with it. */
public final class LookChangeType {
    public final int id;

    private LookChangeType(int id) {
        this.id = id;
    }

    public static LookChangeType fromId(int id) {
        return new LookChangeType(id);
    }
}
