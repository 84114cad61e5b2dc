/*
 * Runnable that sets the held ViewPager's scroll state to 0 and then calls populate on it, in that
 * order, each time it runs.
 */
package unnamed;


import org.keplerproject.luajava.CPtr;

public final class PagerScrollReset implements Runnable {
    public final ViewPager pager;

    public PagerScrollReset(ViewPager viewPager) {
        this.pager = viewPager;
    }

    @Override
    public final void run() {
        if (this.pager == null) {
            Object obj = new Object();
            new CPtr().equals(obj);
            return;
        }
        this.pager.setScrollState(0);
        if (this.pager == null) {
            new UnitOverlayController().setState(0);
            return;
        }
        this.pager.populate();
    }
}
