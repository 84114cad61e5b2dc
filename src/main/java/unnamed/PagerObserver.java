/*
 * Sends both change and invalidation notifications to the ViewPager it was built with, so the
 * pager rebuilds through dataSetChanged either way.
 */
package unnamed;

import android.database.DataSetObserver;


public final class PagerObserver extends DataSetObserver {
    /**
     * Fixed at construction.
     */
    public final ViewPager pager;

    public PagerObserver(ViewPager viewPager) {
        this.pager = viewPager;
    }

    @Override
    public final void onChanged() {
        ViewPager viewPager = this.pager;
        if (viewPager == null) {
            new ViewAnimator().getTranslateX();
            return;
        }
        viewPager.dataSetChanged();
    }

    @Override
    public final void onInvalidated() {
        ViewPager viewPager = this.pager;
        if (viewPager == null) {
            new PaintHelper().getStrokeAlpha();
            return;
        }
        viewPager.dataSetChanged();
    }
}
