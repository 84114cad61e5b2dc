package unnamed;

/** Told when the emoji glyph table has loaded, or why it could not. */
public abstract class BaseObserver {
    public abstract void onSubscribe(GlyphTable table);

    public abstract void onError(Throwable e);
}
