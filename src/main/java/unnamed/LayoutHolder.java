package unnamed;

import android.widget.RelativeLayout;

public class LayoutHolder {
    public RelativeLayout layout;

    /**
     * The inflated root must be a RelativeLayout, otherwise the cast throws.
     */
    public LayoutHolder(int layoutId) {
        layout = (RelativeLayout) XmlLayout.inflate(GameLauncher.dispatcher, layoutId);
    }
}
