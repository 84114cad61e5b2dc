/*
 * On every global layout pass, a ready, unlocked panel reapplies its state while its anchor view
 * is present and shown, and otherwise shows itself again.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final PopupPanel panel;

    public LayoutListener(PopupPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void onGlobalLayout()
    {
        if (!panel.isReady()) return;

        // A locked state skips both reapplying and reshowing.
        if (panel.state.locked) return;

        if (panel.anchorView != null && panel.anchorView.isShown())
        {
            panel.state.apply();
        }
        else
        {
            panel.show();
        }
    }
}
