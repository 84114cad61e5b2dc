package unnamed;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A pager's snap helper that gives its subclass the page nearest the middle of the list, measured
 * along the list's axis.
 */
public class PageItemFinder extends PagerSnapHelper {
    private OrientationHelper horizontal;
    private OrientationHelper vertical;

    public OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontal == null || horizontal.getLayoutManager() != layoutManager) {
            horizontal = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontal;
    }

    public OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (vertical == null || vertical.getLayoutManager() != layoutManager) {
            vertical = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return vertical;
    }

    /** The child whose middle lies nearest the middle of the list; null when it has none. */
    public View findViewFor(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        int count = layoutManager.getChildCount();
        if (count == 0) {
            return null;
        }
        int center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        View closest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            View child = layoutManager.getChildAt(i);
            int childCenter = helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2;
            int distance = Math.abs(childCenter - center);
            if (distance < best) {
                best = distance;
                closest = child;
            }
        }
        return closest;
    }
}
