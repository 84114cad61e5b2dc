package unnamed;

/** A hidden name: holds one helper, newBuilder, that starts a StringBuilder with a prefix. */
public final class _u340u304u347 {
    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }
}
