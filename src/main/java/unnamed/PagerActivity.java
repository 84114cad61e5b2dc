package unnamed;

import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.roworkshop.andro.rushro2.R;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Dialog panel with three RodexPage pages in a ViewPager; pages are addressed by page number, not
 * pager index.
 */
public final class PagerActivity extends DraggableDialogPanel {
	
	public PagerActivity() {
		super(R.layout.rodex);
		viewPager = (ViewPager) panelView.findViewById(R.id.viewpager);
		final LinkedList<LayoutHolder> items = new LinkedList<>();
		for (int r: ArrayPool.range(3)) {
			items.add(new RodexPage(r));
		}
		viewPager.setAdapter(new ViewPagerAdapter(items));
		viewPager.addOnPageChangeListener(new PageChangeListener(this));
	}

	@Override
	public void onShow() {
		// range(3) maps the current pager position to the page number that loadPage expects.
		loadPage(ArrayPool.range(3)[viewPager.getCurrentItem()]);
	}
	
	@Override
	public void onDismiss() {
		GameLauncher.dispatcher.dispatch(new PacketRecord(11));
		// The mailbox closed: each page forgets its letters and asks for them again on the next open.
		for (int p: ArrayPool.range(3)) {
			getPage(p).enabled = false;
			getPage(p).listView.setAdapter(new ItemArray(new ListRow[0]));
		}
	}
	
	public void loadPage(int page) {
		final RodexPage rdp = getPage(page);
		// The enabled flag stops a page from being requested twice; fillPages also sets it when
		// rows arrive.
		if (!rdp.enabled) {
			GameLauncher.dispatcher.dispatch(new PacketRecord(page, 0L, 12));
			rdp.enabled = true;
		}
	}
	
	public RodexPage getPage(final int page) {
		// pages are numbered from 1
		if (page == 0) throw null;
		return (RodexPage) ((ViewPagerAdapter) viewPager.getAdapter()).pages.get(page - 1);
	}
	
	public void fillPages(final ArrayList<RecordData> receivedDataArrayList) {
		final int[] pages = ArrayPool.range(3);
		for (int p: pages) {
			final ArrayList<ListRow> rodexItemArrayList = new ArrayList<>();
			for (RecordData data: receivedDataArrayList) {
				// Records are routed by their id (the box they came in), so each record lands on one page only.
				if (data.id != p) continue;
				rodexItemArrayList.add(new ListRow(data));
			}
			final RodexPage pageData = getPage(p);
			// A page with no matching records keeps its old adapter and stays unloaded.
			if (rodexItemArrayList.size() > 0) {
				pageData.enabled = true;
				final ListRow[] rodexItems = new ListRow[rodexItemArrayList.size()];
				final ListView list = pageData.listView;
				final ItemArray adapter = new ItemArray(rodexItemArrayList.toArray(rodexItems));
				list.setAdapter(adapter);
			}
		}
	}

	public ViewPager viewPager;
}
