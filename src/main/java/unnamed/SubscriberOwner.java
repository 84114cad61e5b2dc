package unnamed;

/**
 * The emoji support once its glyph table is asked for: the compat holder it reports to, the
 * table when it has loaded, and the helper built on it.
 */
public final class SubscriberOwner {
    public final EmojiCompatHolder holder;
    public GlyphTable glyphTable;
    public SpanDeleteKeyHelper subscription;

    public SubscriberOwner(EmojiCompatHolder holder) {
        this.holder = holder;
    }
}
