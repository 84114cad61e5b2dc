package unnamed;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * A ViewPager adapter with the app's shorter hooks: the update and restore hooks take no
 * arguments, and a page is destroyed by its view alone.
 */
public abstract class PagerAdapterBase extends PagerAdapter {
    /** Runs before the pager changes its pages. */
    public void startUpdate() {
    }

    /** Runs once the pager has changed its pages. */
    public void finishUpdate() {
    }

    /** The pages keep no state, so there is nothing to restore. */
    public void restoreState() {
    }

    /** Takes the page's view, object, out of container. */
    public abstract void destroyItem(View container, Object object);

    @Override
    public final void startUpdate(ViewGroup container) {
        startUpdate();
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        finishUpdate();
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
        restoreState();
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        destroyItem((View) container, object);
    }
}
