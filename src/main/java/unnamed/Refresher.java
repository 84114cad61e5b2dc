package unnamed;

/**
 * A refresh request on its own. Nothing is attached to a bare Refresher, so refresh() has nothing
 * to redraw.
 */
public final class Refresher {
    public final void refresh() {
    }
}
