/*
 * Task holding a ViewPager2; when it runs, it sets two boolean fields on that pager to true.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerSetupTask extends TaskBase {

    public final ViewPager2 pager;

    public PagerSetupTask(ViewPager2 pager) {
        super();
        this.pager = pager;
    }

    @Override
    public final void run() {
        pager._̼̈́ = true;
        pager._̛̼ͬ._ͯ͒͆ = true;
    }
}
