package unnamed;

import android.view.MenuItem;

/**
 * A menu of the app, known by its id. Its items reach the app's listeners as they are.
 */
public class MenuHolder implements MenuWrapper {
    public int id;

    @Override
    public MenuItem wrap(MenuItem item) {
        return item;
    }
}
