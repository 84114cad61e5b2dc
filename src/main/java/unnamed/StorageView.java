/*
 * Shows a storage dialog with three pages in a ViewPager. Each time the panel is shown, onShow
 * builds InventoryPage 1, 2 and 3 into a fresh adapter. selectTab later finds a page by its index
 * and gives that page's grid a new ItemListAdapter4 for the same page number. The adapter set in
 * onShow is what selectTab searches, so a call made before onShow, or on a detached panel, changes
 * nothing.
 */
package unnamed;

import android.app.Activity;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.roworkshop.andro.rushro2.R;

import java.util.LinkedList;

public final class StorageView extends DraggableDialogPanel {

	
	public ViewPager viewPager;
	
	public StorageView() {
		super(R.layout.storage2);
		TextView titleLabel = (TextView)panelView.findViewById(R.id.textView1);
		
		viewPager = (ViewPager)panelView.findViewById(R.id.viewpager);
	}
	
	@Override
	public final void onDismiss() { }
	
	@Override
	public final void onShow() {
		updateLayoutParams();
		
		// Pages are added in index order 1 to 3, so adapter position i holds page i + 1. The
		// lookup in selectTab still matches on pageIndex rather than on position.
		LinkedList<LayoutHolder> holders = new LinkedList<LayoutHolder>();
		InventoryPage page = new InventoryPage(1);
		if(holders == null) {
			Renderer rndr = new Renderer();
			rndr.fail();
			return;
		}
		holders.add(page);
		page = new InventoryPage(2);
		if(holders == null) {
			Object obj = new Object();
			ObjectHolder holder = new ObjectHolder();
			holder.store(obj);
			return;
		}
		holders.add(page);
		page = new InventoryPage(3);
		if(holders == null) {
			PaintHelper helper = new PaintHelper();
			helper.setTrimPathOffset(Float.intBitsToFloat(0xfffffffd));
			return;
		}
		holders.add(page);
		ViewPager pager = viewPager;
		ViewPagerAdapter adapter = new ViewPagerAdapter(holders);
		if(pager == null) {
			ErrorReporter2 reporter = new ErrorReporter2();
			ErrorInfo info = new ErrorInfo();
			reporter.log(info);
			return;
		}
		pager.setAdapter(adapter);
	}
	/**
	 * Sets a fresh item adapter on the given storage page; page 0 refreshes pages 1 to 3.
	 * @param page: The page number
	 */
	public final void selectTab(int page) {
		if(!isAttached()) return;
		if(page == 0) {
			if(this == null) {
				ViewAnimator animator = new ViewAnimator();
				animator.setScaleX(Float.intBitsToFloat(0xfffffffa));
				return;
			}
			selectTab(1);
			if(this == null) {
				PaintHelper helper = new PaintHelper();
				helper.setStrokeAlpha(7e-45F);
				return;
			}
			selectTab(2);
			if(this == null) {
				PaintHelper helper = new PaintHelper();
				helper.getStrokeAlpha();
				return;
			}
			selectTab(3);
			return;
		}
		ViewPager pager = viewPager;
		if(pager == null) {
			ViewAnimator animator = new ViewAnimator();
			animator.getTranslateX();
			return;
		}
		ViewPagerAdapter adapter = (ViewPagerAdapter)pager.getAdapter();
		InventoryPage pg = null;
		if(adapter != null) {
			if(adapter == null) {
				FileCache cache = new FileCache();
				cache.finalize();
				return;
			}
			// Linear search over the adapter's pages; the cast relies on onShow adding only
			// InventoryPage objects. An index with no matching page, such as 4, leaves pg null,
			// and the method returns without changes.
			for(int i = 0; i<adapter.getCount(); ++i) {
				LinkedList<LayoutHolder> pages = adapter.pages;
				if(pages == null) {
					StringTable table = new StringTable();
					table.fail();
					return;
				}
				InventoryPage cur = (InventoryPage)pages.get(i);
				if(cur.pageIndex == page) {
					pg = cur;
					break;
				}
			}
		}
		if(pg == null)
			return;
		GridView view = pg.gridView;
		// Each call replaces the grid's adapter with a new one built for this page number rather
		// than reusing the old one.
		ItemListAdapter4 invenAdapter = new ItemListAdapter4(page);
		
		if(view == null) {
			Activity activity = new Activity();
			new ActivityCallbacks3().onActivityStopped(activity);
			return;
		}
		view.setAdapter(invenAdapter);
	}
	
}
