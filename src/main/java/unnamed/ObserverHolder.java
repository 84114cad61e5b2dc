package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The menu popup that PopupMenuHelper uses on screens wide enough for submenus to open beside
 * their menu.
 */
public final class ObserverHolder extends MenuPopup {
    public final Context context;
    public final int popupStyleAttr;
    public final int popupStyleRes;
    public final boolean overflowOnly;

    public ObserverHolder(Context context, View anchorView, int popupStyleAttr, int popupStyleRes, boolean overflowOnly) {
        this.context = context;
        this.anchorView = anchorView;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
        this.overflowOnly = overflowOnly;
    }
}
