package unnamed;

import android.view.View;

/**
 * A menu item: its group, the menu that holds it, and its action view, which is expanded in
 * place of the item while expanded is set.
 */
public class MenuItem2 {
    public int groupId;
    public MenuNode menu;
    public View actionView;
    public boolean expanded;

    public View getActionView() {
        return actionView;
    }
}
