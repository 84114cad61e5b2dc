package unnamed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's ViewPager: androidx's, with the members that PagerObserver, PagerScrollReset and
 * PagerLayoutParams reach. The member under a hidden name tells no more, so it leaves the pager
 * as it is.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {
    /** The attributes that a page's layout params read: its gravity. */
    public static final int[] LAYOUT_ATTRS = {android.R.attr.layout_gravity};

    /** 0 idle, 1 dragging, 2 settling, as ViewPager's SCROLL_STATE values. */
    public int scrollState;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollState(int scrollState) {
        this.scrollState = scrollState;
    }

    /** Lays the pages out again, which makes the pager build the ones it is missing. */
    public void populate() {
        requestLayout();
    }

    public void dataSetChanged() {
    }
}
