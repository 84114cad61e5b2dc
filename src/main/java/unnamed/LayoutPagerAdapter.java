/*
 * Pages through a fixed array of layout holders. The object for each page is the holder's own
 * layout, which is added to the ViewPager when the page is created and removed when it is
 * destroyed. Because the same object is both added and returned, isViewFromObject can match pages
 * by identity. The update and state hooks do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

public final class LayoutPagerAdapter extends PagerAdapterBase {
    public LayoutHolder[] holders;

    public LayoutPagerAdapter(LayoutHolder[] holders) {
	this.holders = holders;
    }

    @Override
    public final void startUpdate() {
    }

    @Override
    public final Object instantiateItem(View view, int position) {
	ViewPager viewPager = ((ViewPager) view);
	// The position must be a valid index into holders, since the layout is read before the
	// container check.
	RelativeLayout entry = holders[position].layout;
	if (viewPager == null) {
	    // A fresh Object never matches any view in isViewFromObject.
	    return new Object();
	}
	viewPager.addView(entry);
	return holders[position].layout;
    }

    @Override
    public final void destroyItem(View container, Object object) {
	ViewPager viewPager = ((ViewPager) container);
	View entry = (View) object;
	if (viewPager == null) return;
	viewPager.removeView(entry);
    }

    @Override
    public final void finishUpdate() {
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
	return view == object;
    }

    @Override
    public final int getCount() {
	// The page count follows the holders array in use when it is called.
	return holders.length;
    }

    @Override
    public final void restoreState() {
    }

    @Override
    public final void notifyDataSetChanged() {
    }
}
