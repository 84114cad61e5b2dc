package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Loads the mail page that the pager turns to.
 */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final PagerActivity activity;

    public PageChangeListener(PagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        // range(3) maps the pager position to the page number, as onResume does.
        activity.loadPage(ArrayPool.range(3)[position]);
    }
}
