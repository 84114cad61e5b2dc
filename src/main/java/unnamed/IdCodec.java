package unnamed;

/** Ids as the resource packets carry them. */
public final class IdCodec {

    private IdCodec() {
    }

    /** The id as written on the wire: unchanged. */
    public static int wrap(int id) {
        return id;
    }
}
