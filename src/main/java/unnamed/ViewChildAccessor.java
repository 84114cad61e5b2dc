package unnamed;

import android.view.View;

/**
 * Access to a parent's child views by index, or to a child's index.
 */
public interface ViewChildAccessor {
    int indexOfChild(View view);

    int getChildCount();

    int getChildLimit();

    View getChildAt(int index);

    int indexOf(View view);
}
