package unnamed;

import android.view.View;

/**
 * Access to a view group's children by index, and the removal of one.
 */
public interface ViewGroupAccessor {
    int indexOfView(View view);

    View getChild(int index);

    int getChildCount();

    void removeChild(int index);
}
