/*
 * On page selection, looks up the selected page in the pager's adapter and records its layout on
 * the InventoryActivity. The start and done callbacks do nothing.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import java.util.LinkedList;

/**
 * Updates the {@link InventoryActivity} when another page is selected.
 */
public final class PagerPageListener 
	implements ProgressCallback {
	
	public final InventoryActivity activity;
	
	public PagerPageListener(InventoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {}

	@Override
	public final void onDone() {}

	@Override
	public final void onProgress(int index) {
		ViewPager pager = activity.pager;
		if(pager == null) {
			new SceneRenderer().reset();
			return;
		}
		LinkedList<LayoutHolder> pages = ((ViewPagerAdapter)pager.getAdapter()).pages;
		if(pages == null) {
			new VectorGroup().getTranslateY();
			return;
		}
		// The cast requires every adapter page at this index to be an InventoryPagerView.
		InventoryPagerView page = (InventoryPagerView)pages.get(index);
        // current is set before onPageChanged runs, so the activity already sees the new layout
        // when notified.
        activity.current = page.layout;
        if(activity == null) {
        	new VectorGroup().setRotation(0.0F);
        	return;
        }
        activity.onPageChanged(index);
	}

}
