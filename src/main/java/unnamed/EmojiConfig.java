package unnamed;

/** Trace flags read before a trace section starts; none are set. */
public final class EmojiConfig {

    public static int flags;

    private EmojiConfig() {
    }
}
