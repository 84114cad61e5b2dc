/*
 * Layout manager for a ViewPager2 that widens the laid-out area to cover the pager's offscreen
 * pages and refuses to scroll a child rectangle into view. Before accessibility work it also
 * requires a member of the pager to be non-null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Objects;

public final class PagerLayoutManager extends LinearLayoutManager{
    public final ViewPager2 pager;

    public PagerLayoutManager(ViewPager2 pager, Context context){
        super();
        this.pager = pager;
    }

    @Override
    public final void calculateExtraLayoutSpace(LayoutState2 state, int[] extraLayoutSpace){
        if (this.pager == null) {
            new LinearLayoutManager()._͕̤́();
            return;
        }
        int pageLimit = this.pager.getOffscreenPageLimit();
        // The default limit is ViewPager2's -1 marker, meaning no explicit limit, so the
        // superclass decides the extra space.
        if (pageLimit == ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            /* No offscreen page limit set: use the default extra space */
            super.calculateExtraLayoutSpace(state, extraLayoutSpace);
        } else{
            if (this.pager == null) {
                new PivotView().getPivotY();
                return;
            }
            int pageSize = this.pager.getPageSize();
            // The same space is added at both the start and the end. For example, a limit of 2
            // with pages 1080 pixels wide gives 2160 pixels on each side.
            int offscreenSpace = pageLimit * pageSize;
            extraLayoutSpace[0] = offscreenSpace;
            extraLayoutSpace[1] = offscreenSpace;
        }
    }

    @Override
    public final boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible){
        // Returning false means requests to bring a child rectangle on screen, such as on focus
        // changes, never scroll the pager.
        return false;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(androidx.recyclerview.widget.RecyclerView.Recycler recycler, LayoutState2 state, NodeHolder info){
        super.onInitializeAccessibilityNodeInfo(recycler, state, info);
        // Throws NullPointerException if that pager member is null, but only after the superclass
        // has filled in the node info.
        Objects.requireNonNull(pager._ͫ͜ۦ);
    }

    @Override
    public final boolean performAccessibilityAction(androidx.recyclerview.widget.RecyclerView.Recycler recycler, LayoutState2 state, int action, Bundle args){
        // The check comes before delegation, so no action is performed when that member is null.
        Objects.requireNonNull(pager._ͫ͜ۦ);
        return super.performAccessibilityAction(recycler, state, action, args);
    }
}
