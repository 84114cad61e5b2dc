package unnamed;

import android.view.View;

/** An entry of a menu or shop list, with its own view inflated from its layout. */
public abstract class BaseItem {
    public final View rootView;

    public BaseItem(int layoutId) {
        this.rootView = XmlLayout.inflate(GameLauncher.dispatcher, layoutId);
    }

    /** Looks up the entry's views and fills them; entries with nothing to fill keep this one. */
    public void onBindViews() {
    }
}
