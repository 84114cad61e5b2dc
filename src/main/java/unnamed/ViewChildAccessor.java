package unnamed;

import android.view.View;

/**
 * Access to a parent's child views by index, to where a child starts and ends along the parent's
 * axis, and to how much room the parent has.
 */
public interface ViewChildAccessor {
    int getDecoratedStart(View view);

    int getEndAfterPadding();

    int getTotalSpace();

    View getChildAt(int index);

    int getDecoratedEnd(View view);
}
