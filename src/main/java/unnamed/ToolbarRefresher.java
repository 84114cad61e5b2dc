/*
 * A Runnable that calls one method on the toolbar it holds, and does nothing when that toolbar is
 * null.
 */
package unnamed;


public final class ToolbarRefresher implements Runnable {
    public final Toolbar toolbar;

    public ToolbarRefresher(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        Toolbar tb = this.toolbar;
        if (tb == null) {
            return;
        }
        tb._̲́ۦ();
    }
}
