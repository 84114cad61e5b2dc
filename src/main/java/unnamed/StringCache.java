package unnamed;

/** Shared copies of constant path parts. */
public final class StringCache {
    private StringCache() {
    }

    /** The canonical copy of the text, equal to it. */
    public static String intern(String text) {
        return text.intern();
    }
}
