/*
 * Passes the current selection's atlas to its surface queue with a false flag; without a queue it
 * performs a new DeferredAction instead.
 */
package unnamed;

public final class DeferredUpdateRunnable implements Runnable {
    @Override
    public final void run() {
        TouchController sc = GameLauncher.selection;
        AppTaskQueue tq = sc.surface;
        TextureInfo atlas = sc.atlas;
        if (tq == null) {
            new DeferredAction().perform();
            return;
        }
        tq.enqueue(atlas, false);
    }
}
