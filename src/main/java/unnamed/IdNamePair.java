package unnamed;

/**
 * Immutable pairing of a numeric id with its name.
 */
public final class IdNamePair {

    /** The numeric identifier. */
    public final int id;

    /** The name associated with the identifier. */
    public final String name;

    public IdNamePair(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
