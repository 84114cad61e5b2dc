/*
 * Runnable that makes one call on the layout, then animates one of its views upward by that view's
 * own height and keeps the animator on the layout.
 */
package unnamed;


public final class ActionBarHideTask implements Runnable {
    public final ActionBarOverlayLayout layout;

    public ActionBarHideTask(ActionBarOverlayLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        layout._̡̇͜();
        layout._ͬͩͦ = layout._̽̒̓.animate().translationY(-layout._̽̒̓.getHeight()).setListener(layout._͔̀͘);
    }
}
