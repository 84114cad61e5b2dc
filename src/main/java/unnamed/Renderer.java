package unnamed;

/**
 * The display's renderer: it formats unit stats for the target menus and holds the skill block
 * the pointer is over.
 */
public class Renderer {
    public CommentBlock hover;

    /** A stat value as the menus show it. */
    public final String describe(short value) {
        return Integer.toString(value);
    }

    /** The second stat of a menu title, formatted like the first. */
    public final String describeB(short value) {
        return describe(value);
    }

    /** Drops the hovered skill once the player no longer holds it. */
    public final void reload() {
        GameLauncher.dispatcher.imageLoader.target = null;
    }

    /** Nothing is queued for drawing outside the GL surface, so there is nothing to draw. */
    public final void render() {
    }

    public final void release() {
        hover = null;
    }

    /** Nothing is buffered, so nothing is written out. */
    public final void flush() {
    }

    /** Leaves the renderer as it is; the caller returns right after. */
    public final void fail() {
    }
}
