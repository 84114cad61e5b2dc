package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final ViewPager2 pager;

    public PageChangeCallback(ViewPager2 vp) {
        this.pager = vp;
    }

    @Override
    public final void onPageSelected(int position) {
        if (this.pager == null) {
            return;
        }
        // If focus is still inside the pager after clearing, it moves to the RecyclerView, the
        // pager's first child. 2 is
        // View.FOCUS_FORWARD.
        this.pager.clearFocus();
        if (this.pager.hasFocus() && this.pager.getChildAt(0) != null) {
            this.pager.getChildAt(0).requestFocus(2);
        }

    }
}
