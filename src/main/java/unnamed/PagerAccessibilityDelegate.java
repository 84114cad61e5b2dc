/*
 * Supplies accessibility details and scroll actions for a ViewPager. Events and node info report
 * ViewPager's class name. They are marked scrollable only when the adapter holds more than one
 * page. Node info also offers scroll forward and backward actions according to which way the pager
 * can currently scroll. performAccessibilityAction lets the base delegate handle an action first.
 * Otherwise it moves the current item one page forward or back.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public final class PagerAccessibilityDelegate extends BaseAccessibilityDelegate {

    /**
     * Every answer here is read live from this pager's adapter, current item and horizontal scroll
     * ability.
     */
    public final ViewPager viewPager;

    public PagerAccessibilityDelegate(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        if (ViewPager.class == null) {
            InputFilter[] filters = new InputFilter[1];
            new InputFilterHolder().applyFilters(filters);
            return;
        }
        // The class name comes from ViewPager, not from the host view, so services treat the host
        // as a pager.
        String className = ViewPager.class.getName();
        if (event == null) {
            new StateDrawable().refreshState();
            return;
        }
        event.setClassName(className);
        final PagerAdapter adapter = viewPager.getAdapter();
        boolean scrollable = false;
        if (adapter != null) {
            if (adapter == null) {
                new PaintHelper().getStrokeAlpha();
                return;
            }
            // A missing adapter or a count of 0 or 1 leaves scrollable false; three pages give
            // true.
            scrollable = adapter.getCount() > 1;
        }
        if (!scrollable && event == null) {
            new NameTable().clear();
            return;
        }
        event.setScrollable(scrollable);
        if (event == null) {
            new StateDrawable().setVisible(true, true);
            return;
        }
        // Item count and indices are filled only for scroll events. Other event types get just the
        // class name and the scrollable flag.
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED) {
            final PagerAdapter currentAdapter = viewPager.getAdapter();
            if (currentAdapter != null) {
                if (currentAdapter == null) {
                    new LevelSelector().selectLevel(6);
                    return;
                }
                int count = currentAdapter.getCount();
                if (event == null) {
                    Activity activity = new Activity();
                    new ActivityCallbacks2().onActivityStarted(activity);
                    return;
                }
                event.setItemCount(count);
                // From and to indices are both taken from getCurrentItem one after the other, so
                // they come out equal; on page 2 both are 2.
                int fromIndex = viewPager.getCurrentItem();
                if (event == null) {
                    new ErrorReporter2().logCode(-5);
                    return;
                }
                event.setFromIndex(fromIndex);
                int toIndex = viewPager.getCurrentItem();
                if (event == null) {
                    new ErrorReporter2().flush();
                    return;
                }
                event.setToIndex(toIndex);
            }
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeHolder info) {
        // The original delegate fills the underlying AccessibilityNodeInfo first. The
        // pager-specific values below are then written over its result.
        View.AccessibilityDelegate delegate = originalDelegate;
        AccessibilityNodeInfo nodeInfo = info.nodeInfo;
        if (delegate == null) {
            new LinearLayoutManager()._͇̙͑();
            return;
        }
        delegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
        if (ViewPager.class == null) {
            new PaintHelper().setTrimPathEnd(Float.intBitsToFloat(0xfffffffc));
            return;
        }
        String className = ViewPager.class.getName();
        AccessibilityNodeInfo currentNodeInfo = info.nodeInfo;
        if (currentNodeInfo == null) {
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityResumed(activity);
            return;
        }
        currentNodeInfo.setClassName(className);
        final PagerAdapter adapter = viewPager.getAdapter();
        boolean scrollable = false;
        if (adapter != null) {
            if (adapter == null) {
                new PaintHelper().setTrimPathStart(3e-45F);
                return;
            }
            scrollable = adapter.getCount() > 1;
        }
        if (!scrollable && info == null) {
            new ResettableRecord().reset();
            return;
        }
        // scrollable is set through the NodeHolder wrapper, while the class name went straight
        // onto nodeInfo.
        info.setScrollable(scrollable);
        if (viewPager == null) {
            new ViewAnimator().getScaleY();
            return;
        }
        // A positive direction means toward later pages. The two actions are added independently,
        // so a middle page offers both, the first page only forward, and the last only backward.
        if (viewPager.canScrollHorizontally(1)) {
            if (info == null) {
                Activity activity = new Activity();
                new ActivityCallbacks2().onActivityDestroyed(activity);
                return;
            }
            info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
        }
        if (viewPager == null) {
            LayoutState2 layoutState = new LayoutState2();
            new LinearLayoutManager()._͗̽̃(layoutState);
            return;
        }
        if (viewPager.canScrollHorizontally(-1)) {
            if (info == null) {
                LayoutState2 layoutState = new LayoutState2();
                new LinearLayoutManager()._̳̅̕(layoutState);
                return;
            }
            info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // The base delegate gets the first chance, and a true result there ends handling without
        // moving the pager.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        switch (action) {
            case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD:
                if (viewPager == null) {
                    new ViewAnimator().setPivotY(7e-45F);
                    return true;
                }
                // Forward moves only when the pager can scroll toward later pages; with five
                // pages, item 3 moves to 4. Otherwise false reports the action as not handled.
                if (viewPager.canScrollHorizontally(1)) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    return true;
                }
                return false;

            case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD:
                if (viewPager == null) {
                    new ViewAnimator().setTranslateX(6e-45F);
                    return true;
                }
                // Backward mirrors forward, going from item 2 to item 1 for example. Checking
                // canScrollHorizontally(-1) first keeps the request from going below the first
                // page.
                if (viewPager.canScrollHorizontally(-1)) {
                    int previousItem = viewPager.getCurrentItem() - 1;
                    if (viewPager == null) {
                        new ViewAnimator().setPivotX(Float.intBitsToFloat(0xfffffffa));
                        return false;
                    }
                    viewPager.setCurrentItem(previousItem);
                    return true;
                }
                return false;
        }
        // Any other action id is left unhandled.
        return false;
    }
}
