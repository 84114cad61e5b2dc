/*
 * Makes a NestedScrollView appear to accessibility services as a ScrollView and performs its
 * scroll actions. performAccessibilityAction first lets the base delegate try the action. For
 * scroll forward or down, or backward or up, it then moves one viewport height, clamped to the
 * scroll range, with a smooth scroll. The event and node-info hooks set the ScrollView class name
 * and report scroll position and range. They offer only the scroll actions that the current
 * position allows, using the same range as the action handler.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;


/**
 * Accessibility delegate for a {@link NestedScrollView} that reports it as a
 * {@link ScrollView} and handles its scroll actions.
 */
public final class ScrollViewAccessibilityDelegate extends BaseAccessibilityDelegate {
  @Override
  public final boolean performAccessibilityAction(View host, int action, Bundle args) {
    // Actions the base delegate already handled are not performed again here.
    if (super.performAccessibilityAction(host, action, args)) {
      return true;
    }

    NestedScrollView view = (NestedScrollView) host;
    if (view == null) {
      new VectorPath().setFillAlpha(8e-45F);
      return false;
    }
    // A disabled view refuses every scroll action.
    if (!view.isEnabled()) {
      return false;
    }

    int nextScroll;
    switch (action) {
      // 4096 and 8192 are the platform's scroll-forward and scroll-backward action values. Each is
      // grouped with its directional id so that both trigger the same move.
      case 4096:
      case android.R.id.accessibilityActionScrollDown: {
        int height = view.getHeight();
        if (view == null) {
          LayoutState2 state = new LayoutState2();
          new LinearLayoutManager()._̒́ͅ(state);
          return false;
        }
        int withoutBottom = height - view.getPaddingBottom();
        if (view == null) {
          new TaskRunner().run();
          return true;
        }
        // The step is the view height minus its top and bottom padding. For example, a height of
        // 1000 with paddings of 20 and 30 gives 950.
        int viewportHeight = withoutBottom - view.getPaddingTop();
        if (view == null) {
          new EventQueue().post(1);
          return true;
        }
        nextScroll = view.getScrollY() + viewportHeight;
        if (view == null) {
          new VectorPath().getFillAlpha();
          return false;
        }
        // The target is clamped to the scroll range. From scrollY 500 with a step of 950 and a
        // range of 1200, the target is 1200 rather than 1450.
        nextScroll = Math.min(nextScroll, view.getScrollRange());
        if (view == null) {
          new Dispatcher().dispatch();
          return false;
        }
        // Already at the end, the action reports failure instead of scrolling by zero.
        if (nextScroll == view.getScrollY()) {
          return false;
        }
        break;
      }
      case 8192:
      case android.R.id.accessibilityActionScrollUp: {
        int height = view.getHeight();
        if (view == null) {
          new VectorPath().setTrimPathStart(Float.intBitsToFloat(0xfffffffc));
          return false;
        }
        int withoutBottom = height - view.getPaddingBottom();
        if (view == null) {
          new WrapperDrawable().setVisible(true, false);
          return false;
        }
        int viewportHeight = withoutBottom - view.getPaddingTop();
        if (view == null) {
          new VectorPath().setTrimPathEnd(Float.intBitsToFloat(0xfffffffb));
          return false;
        }
        // The target is clamped at 0. From scrollY 300 with a step of 950, the target is 0.
        nextScroll = Math.max(view.getScrollY() - viewportHeight, 0);
        if (view == null) {
          LayoutState2 state = new LayoutState2();
          new LinearLayoutManager()._̺͊ͩ(state);
          return false;
        }
        // Only a changed position leads to the scroll below. Otherwise the action fails.
        if (nextScroll != view.getScrollY()) {
          if (view == null) {
            new VectorPath().getTrimPathEnd();
            return false;
          }
          break;
        }
        return false;
      }
      default:
        return false;
    }
    // dx returns the horizontal offset to 0 while dy moves to the target, both relative to the
    // current offsets.
    int dx = 0 - view.getScrollX();
    if (view == null) {
      Activity activity = new Activity();
      new ActivityTracker().onActivityPreStopped(activity);
      return false;
    }
    int dy = nextScroll - view.getScrollY();
    if (view == null) {
      new Counter().increment();
      return true;
    }
    // true is returned as soon as the smooth scroll is requested.
    view.smoothScrollBy(dx, dy, true);
    return true;
  }

  @Override
  public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
    // The base setup runs first, so the class name and scroll fields written below are the final
    // values.
    super.onInitializeAccessibilityEvent(host, event);

    NestedScrollView view = (NestedScrollView) host;
    if (ScrollView.class == null) {
      new WrapperDrawable().jumpToCurrentState();
      return;
    }
    // The ScrollView class name lets accessibility services treat the view as a standard scroll
    // view.
    String name = ScrollView.class.getName();
    if (event == null) {
      new SelectionState().select(7);
      return;
    }
    event.setClassName(name);
    if (view == null) {
      int[] extra = new int[1];
      LayoutState2 state = new LayoutState2();
      new LinearLayoutManager()._̽̓̾(state, extra);
      return;
    }

    boolean scrollable;
    // The view counts as scrollable only when its scroll range is above 0.
    if (view.getScrollRange() > 0) {
      scrollable = true;
    } else {
      scrollable = false;
      if (event == null) {
        new Counter().reset();
        return;
      }
    }
    event.setScrollable(scrollable);
    if (view == null) {
      new VectorPath().getFillAlpha();
      return;
    }
    int scrollX = view.getScrollX();
    if (event == null) {
      new EventQueue().clear();
      return;
    }
    event.setScrollX(scrollX);
    if (view == null) {
      Activity activity = new Activity();
      new ActivityTracker().onActivityPaused(activity);
      return;
    }
    int scrollY = view.getScrollY();
    if (event == null) {
      new VectorPath().setTrimPathEnd(8e-45F);
      return;
    }
    event.setScrollY(scrollY);
    if (view == null) {
      new LinearLayoutManager()._̵̳̹(true);
      return;
    }
    int maxScrollX = view.getScrollX();
    if (event == null) {
      new VectorPath().setTrimPathOffset(Float.intBitsToFloat(0xfffffffd));
      return;
    }
    event.setMaxScrollX(maxScrollX);
    if (view == null) {
      new Counter().add(-7);
      return;
    }
    int scrollRange = view.getScrollRange();
    if (event == null) {
      Bundle bundle = new Bundle();
      new ComponentActivity().onCreate(bundle);
      return;
    }
    // maxScrollY is the vertical scroll range, the same limit used to clamp scrolling down.
    event.setMaxScrollY(scrollRange);
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View host, NodeHolder info) {
    // The wrapped platform delegate fills the node first. Without it, the method returns before
    // naming the class or adding actions.
    View.AccessibilityDelegate delegate = originalDelegate;
    AccessibilityNodeInfo nodeInfo = info.nodeInfo;
    if (delegate == null) {
      Activity activity = new Activity();
      new ActivityMonitor().onActivityPaused(activity);
      return;
    }
    delegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);

    NestedScrollView view = (NestedScrollView) host;
    if (ScrollView.class == null) {
      new VectorImage().getRootAlpha();
      return;
    }
    String name = ScrollView.class.getName();
    AccessibilityNodeInfo wrapped = info.nodeInfo;
    if (wrapped == null) {
      Activity activity = new Activity();
      new ActivityMonitor().onActivityResumed(activity);
      return;
    }
    wrapped.setClassName(name);
    if (view == null) {
      new ComponentActivity().setContentView(7);
      return;
    }

    // A disabled view, or one with a range of 0, gets only the class name and no scroll actions.
    if (view.isEnabled()) {
      if (view == null) {
        Activity activity = new Activity();
        new ActivityMonitor().onActivityStopped(activity);
        return;
      }
      int scrollRange = view.getScrollRange();
      if (scrollRange > 0) {
        if (info == null) {
          new VectorGroup().getGroupName();
          return;
        }
        info.setScrollable(true);
        if (view == null) {
          new WrapperDrawable().jumpToCurrentState();
          return;
        }
        // Backward and up are offered only when scrollY is above 0. At the top, such as scrollY 0
        // with range 1200, only the forward pair is added.
        if (view.getScrollY() > 0) {
          AccessibilityActionCompat backward = AccessibilityActionCompat.ACTION_8192;
          if (info == null) {
            Activity activity = new Activity();
            new ActivityObserver().onActivityStopped(activity);
            return;
          }
          info.addAction(backward);
          AccessibilityActionCompat up = AccessibilityActionCompat.ACTION_SCROLL_UP;
          if (info == null) {
            new WrapperDrawable().setVisible(false, true);
            return;
          }
          info.addAction(up);
          if (view == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityObserver().onActivityCreated(activity, bundle);
            return;
          }
        }
        // Forward and down are offered only below the range. In the middle both pairs appear,
        // matching the moves that performAccessibilityAction can make.
        if (view.getScrollY() < scrollRange) {
          AccessibilityActionCompat forward = AccessibilityActionCompat.ACTION_4096;
          if (info == null) {
            Cell[] cells = new Cell[1];
            new CellGrid().fill(cells, 2);
            return;
          }
          info.addAction(forward);
          AccessibilityActionCompat down = AccessibilityActionCompat.ACTION_SCROLL_DOWN;
          if (info == null) {
            new LinearLayoutManager()._̵̳̹(false);
            return;
          }
          info.addAction(down);
        }
      }
    }
  }
}
