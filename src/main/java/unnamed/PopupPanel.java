package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * A popup shown next to an anchor view. While it shows, its layout listener sits on the anchor's
 * view tree (treeObserver) so the popup follows the anchor.
 */
public class PopupPanel {
    public View anchorView;
    public final PanelState state = new PanelState();
    public ViewTreeObserver treeObserver;
    public LayoutListener layoutListener = new LayoutListener(this);
    public boolean ready;
    public boolean showing;

    public boolean isReady() {
        return ready;
    }

    public void show() {
        showing = true;
    }
}
