package unnamed;

import android.view.View;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.roworkshop.andro.rushro2.R;

import java.util.LinkedList;

/**
 * Inventory panel: a ViewPager with one item grid per page type (1 to 3 for the inventory tabs,
 * 4 for the cart). Each refresh sets a fresh InventoryAdapter on the grid, so it reads the
 * session's current items.
 */
public final class InventoryActivity extends DraggableDialogPanel {
    /** Page types in pager order. */
    public static final int[] PAGE_TYPES = {1, 2, 3, 4};

    public ViewPager pager;
    /** Root view of the page that is showing. */
    public View current;

    public InventoryActivity() {
        super(R.layout.inventory2);
        pager = (ViewPager) panelView.findViewById(R.id.viewpager);
        LinkedList<LayoutHolder> pages = new LinkedList<>();
        for (int pageType : PAGE_TYPES) {
            // The cart page has its own layout.
            pages.add(pageType == 4
                    ? new InventoryPagerView(R.layout.inventory_pager_cart, pageType)
                    : new InventoryPagerView(pageType));
        }
        pager.setAdapter(new ViewPagerAdapter(pages));
        current = pages.getFirst().layout;
        // The page turned to: PagerPageListener takes it as its progress.
        PagerPageListener pageListener = new PagerPageListener(this);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pageListener.onProgress(position);
            }
        });
    }

    @Override
    public void onShow() {
        refresh();
    }

    @Override
    public void onDismiss() {
    }

    public final boolean isOpen() {
        return panelView != null && panelView.getParent() != null;
    }

    /** Returns the page of the given type, or null when the pager has none. */
    public final LayoutHolder getPanel(int pageType) {
        ViewPagerAdapter adapter = (ViewPagerAdapter) pager.getAdapter();
        for (LayoutHolder page : adapter.pages) {
            if (((InventoryPagerView) page).pageType == pageType) {
                return page;
            }
        }
        return null;
    }

    /** Reloads the grid of one page type; 0 reloads every page. */
    public final void setTab(int pageType) {
        if (pageType == 0) {
            for (int type : PAGE_TYPES) {
                setTab(type);
            }
            return;
        }
        InventoryPagerView page = (InventoryPagerView) getPanel(pageType);
        if (page == null) {
            return;
        }
        GridView grid = page.gridView;
        grid.setAdapter(new InventoryAdapter(pageType));
    }

    public final void refresh() {
        setTab(0);
    }

    public final void refreshView(int pageType) {
        setTab(pageType);
    }

    public final void invalidate(int pageType) {
        setTab(pageType);
    }

    public final void setSlot(int pageType) {
        setTab(pageType);
    }

    public final void updateState(int pageType) {
        setTab(pageType);
    }

    /** An item changed; which page holds it is not known here, so every page reloads. */
    public final void updateItem(int index) {
        refresh();
    }

    public final void refreshSlot(int index) {
        refresh();
    }

    public final void removeAt(int index) {
        refresh();
    }

    /** The item at index was marked; every page reloads to show it. */
    public final void select(int index) {
        refresh();
    }

    /** The type of the page that the pager shows; 4 is the cart. */
    public final int getPageType() {
        return PAGE_TYPES[pager.getCurrentItem()];
    }

    /** Shows the page of the given type. */
    public final void setDisplayMode(int pageType) {
        for (int i = 0; i < PAGE_TYPES.length; i++) {
            if (PAGE_TYPES[i] == pageType) {
                pager.setCurrentItem(i);
                return;
            }
        }
    }

    /** The selected page is reloaded so that it shows the current items. */
    public final void onPageChanged(int index) {
        setTab(PAGE_TYPES[index]);
    }
}
