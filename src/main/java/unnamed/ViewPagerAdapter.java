/*
 * Feeds a ViewPager from a list of holders, each supplying a RelativeLayout page. instantiateItem
 * adds the page's layout to the pager and returns that same layout as the page key.
 * isViewFromObject matches by identity, and destroyItem removes the key view again. No state is
 * saved or restored.
 */
package unnamed;

import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.LinkedList;

import org.keplerproject.luajava.CPtr;

// viewer adapter.
public final class ViewPagerAdapter extends PagerAdapterBase {
	public LinkedList<LayoutHolder> pages = new LinkedList<>();
	/**
	 * Keeps the caller's list itself rather than a copy, so later changes to it show up in
	 * getCount.
	 */
	public ViewPagerAdapter(final LinkedList<LayoutHolder> pages) {
		this.pages = pages;
	}
	@Override
	public final int getCount() {
		if (null == pages) {
			new CPtr().getPeer();
			return 5;
		}
		return pages.size();
	}
	@Override
	public final Object instantiateItem(final View parent, final int i) {
		final ViewPager pager = (ViewPager)parent;
		if (null == pages) {
			new StringTable().log(-5);
			return new Object();
		}
		final RelativeLayout layout = pages.get(i).layout;
		if (null == pager) {
			new ViewAnimator().setRotation(0f);
			return new Object();
		}
		pager.addView(layout);
		if (null == pages) {
			new PaintHelper().setTrimPathStart(7e-45F);
			return new Object();
		}
		return pages.get(i).layout;
	}
	@Override
	public final void startUpdate() {}
	@Override
	public final void destroyItem(final View container, final Object object) {
		final ViewPager pager = (ViewPager) container;
		final View view = (View) object;
		if (null == pager) {
			new ErrorReporter2().report();
			return;
		}
		pager.removeView(view);
	}
	@Override
	public final void finishUpdate() {}
	@Override
	public final Parcelable saveState() { return null; }
	@Override
	public final void restoreState() {}
	@Override
	public final boolean isViewFromObject(final View view, final Object object) {
		return view == object;
	}
}
