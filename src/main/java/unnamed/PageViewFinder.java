/*
 * A snap finder for a ViewPager2. It reports no snap view while the pager is fake dragging;
 * otherwise it delegates to findViewFor with the helper that matches the scroll axis.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PageViewFinder extends PageItemFinder {
    public final ViewPager2 pager;

    public PageViewFinder(ViewPager2 pager2) {
        super();
        this.pager = pager2;
    }

    @Override
    public final View findSnapView(androidx.recyclerview.widget.RecyclerView.LayoutManager axisHelper) {
        View view = null;
        if (!this.pager.isFakeDragging()) {
            // Horizontal wins when both axes scroll; if neither axis scrolls, the result is null.
            if (axisHelper.canScrollHorizontally()) {
                view = findViewFor(axisHelper, getHorizontalHelper(axisHelper));
            } else if (axisHelper.canScrollVertically()) {
                view = findViewFor(axisHelper, getVerticalHelper(axisHelper));
            }
        }
        return view;
    }
}
