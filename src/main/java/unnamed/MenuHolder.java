package unnamed;

import android.view.MenuItem;

/**
 * A menu of the app, known by its id. Its items reach the app's listeners as they are.
 */
public class MenuHolder implements MenuWrapper {
    public int id;
    /** As a friend in the session's list: whether the friend is online. */
    public boolean visible;
    /** As a friend: the friend's character id and name. */
    public int target;
    public String name;

    @Override
    public MenuItem wrap(MenuItem item) {
        return item;
    }
}
