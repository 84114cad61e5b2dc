/*
 * Asks the current selection's task queue to refresh with that selection's texture atlas, passing
 * false.
 */
package unnamed;

public final class ActionRunnable implements Runnable {

    @Override
    public final void run() {

        TouchController tc = GameLauncher.selection;
        AppTaskQueue q = tc.surface;
        TextureInfo textureAtlas = tc.atlas;

        if (q == null) {
            new StateDrawable().mutate();
            return;
        }

        q.refresh(textureAtlas, false);
    }

}
