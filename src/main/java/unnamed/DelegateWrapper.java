/*
 * Routes accessibility callbacks for RecyclerView children. Each callback looks up a per-view
 * BaseAccessibilityDelegate in the weakly keyed delegates map and forwards to it, or falls back to
 * the inherited behaviour when no entry exists. Node-info setup and actions also consult the
 * RecyclerView's compat item delegate, but only while the holder is not recycled and its
 * RecyclerView has a layout manager; otherwise they use the inherited original delegate or super.
 * Forwarding happens only for views that have an entry stored in the map, and an entry drops out
 * once its view key is collected.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;


import java.util.WeakHashMap;

import org.keplerproject.luajava.CPtr;

public final class DelegateWrapper extends BaseAccessibilityDelegate {
    /**
     * Gives access to the RecyclerView and its recycled state, which decide whether the item
     * delegate is consulted.
     */
    public final RecyclerHolder holder;
    /**
     * Maps each view to the delegate that takes over its callbacks; weak keys mean a stored view
     * is not kept alive by this map. The map is raw, so each lookup casts the value.
     */
    public WeakHashMap delegates = new WeakHashMap();

    public DelegateWrapper(RecyclerHolder h) {
        holder = h;
    }

    /**
     * Builds node info in layers. When the holder is live and a layout manager is set, the
     * RecyclerView's item delegate fills the node first; a stored per-view delegate then finishes
     * it and the method returns. In every other case, including after the item delegate ran with
     * no per-view delegate, the inherited originalDelegate fills the node.
     */
    @Override
    public final void onInitializeAccessibilityNodeInfo(View v, NodeHolder nodeHolder) {
        RecyclerHolder h = holder;

        if (h == null) {
            new IntValueHolder().setValue(-1);
            return;
        }

        if (!h.isRecycled()) {
            if (h.recyclerView == null) {
                new ViewAnimator().setScaleY(Float.intBitsToFloat(-3));
                return;
            }

            if (h.recyclerView.getLayoutManager() != null) {
                if (h.recyclerView == null) {
                    new FilterHelper().setFilterEnabled(false);
                    return;
                }


                androidx.recyclerview.widget.RecyclerView.LayoutManager manager = h.recyclerView.getLayoutManager();

                if (manager == null) {
                    Activity activity = new Activity();
                    new ActivityCallbacks2().onActivityStopped(activity);
                    return;
                }

                // wrap gives a compat view over nodeHolder.nodeInfo, so the item delegate writes
                // into the same node that the following delegate sees.
                h.recyclerView.getCompatAccessibilityDelegate().getItemDelegate().onInitializeAccessibilityNodeInfo(v, androidx.core.view.accessibility.AccessibilityNodeInfoCompat.wrap(nodeHolder.nodeInfo));

                    if (delegates == null) {
                        Bundle bundle = new Bundle();
                        Activity activity = new Activity();
                        new ActivityCallbacks3().onActivitySaveInstanceState(activity, bundle);
                        return;
                    }


                BaseAccessibilityDelegate accessibilityDelegate = (BaseAccessibilityDelegate) delegates.get(v);

                if (accessibilityDelegate != null) {
                    if (accessibilityDelegate == null) {
                        new ViewAnimator().getTranslateY();
                        return;
                    }

                    // Returning here keeps originalDelegate from running on top of the per-view
                    // delegate's result.
                    accessibilityDelegate.onInitializeAccessibilityNodeInfo(v, nodeHolder);
                    return;
                }
            }
        }

        // Reached when the holder is recycled, when no layout manager is set, or when no per-view
        // delegate is stored for v.
        View.AccessibilityDelegate viewDelegate = originalDelegate;
        AccessibilityNodeInfo nodeInfo = nodeHolder.nodeInfo;

        if (viewDelegate == null) {
            new Command2().record(-31496L);
            return;
        }

        viewDelegate.onInitializeAccessibilityNodeInfo(v, nodeInfo);
    }

    /**
     * Tries handlers in order and stops at the first that returns true: first the per-view
     * delegate if one is stored, otherwise super; then the RecyclerView's item delegate, whose
     * result is returned. A recycled holder or a missing layout manager sends the action straight
     * to super, so item-level handling is not tried.
     */
    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle args) {
        RecyclerHolder h = holder;

        if (h == null) {
            new StateDrawable().onStateChange(new int[]{});
            return true;
        }

        if (!h.isRecycled()) {
            if (h.recyclerView == null) {
                LayoutState2 layoutState = new LayoutState2();
                new LinearLayoutManager()._͗̽̃(layoutState);
                return false;
            }

            if (h.recyclerView.getLayoutManager() != null) {

                if (delegates == null) {
                    Activity activity = new Activity();
                    new ActivityCallbacks3().onActivityStarted(activity);
                    return false;
                }


                BaseAccessibilityDelegate accessibilityDelegate = (BaseAccessibilityDelegate) delegates.get(view);

                if (null != accessibilityDelegate) {
                    if (accessibilityDelegate == null) {
                        new ObjectWrapper<Object>().wrap(new Object());
                        return false;
                    }

                    if (accessibilityDelegate.performAccessibilityAction(view, action, args)) {
                        return true;
                    }
                } else {
                    // With no per-view delegate, super gets the first chance before the item
                    // delegate.
                    if (super.performAccessibilityAction(view, action, args)) {
                        return true;
                    }
                }

                if (h.recyclerView == null) {
                    new CPtr().getPeer();
                    return true;
                }

                androidx.recyclerview.widget.RecyclerView.LayoutManager manager = h.recyclerView.getLayoutManager();

                androidx.recyclerview.widget.RecyclerView.RecycledViewPool recycler = h.recyclerView.getRecycledViewPool();
                // Only reached when the first handler returned false; the item delegate's answer
                // becomes the result.
                return h.recyclerView.getCompatAccessibilityDelegate().getItemDelegate().performAccessibilityAction(view, action, args);
            }
        }

        return super.performAccessibilityAction(view, action, args);
    }

    /**
     * Lets the delegate stored for the host ViewGroup decide on the child's event; hosts with no
     * entry use super's decision.
     */
    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        if (delegates == null) {
            new TaskMonitor().start();
            return true;
        }

        BaseAccessibilityDelegate itemDelegate = (BaseAccessibilityDelegate) delegates.get(host);
        if (itemDelegate != null) {
            if (itemDelegate == null) {
                new TaskMonitor().stop();
                return true;
            }

            return itemDelegate.onRequestSendAccessibilityEvent(host, child, event);
        }

        return super.onRequestSendAccessibilityEvent(host, child, event);
    }

    /**
     * Returns whatever the chosen handler returns: the host's stored delegate if present, else
     * super.
     */
    @Override
    public final boolean onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        boolean bool;

        if (delegates == null) {
            new PaintHelper().setTrimPathStart(7e-45F);
            return true;
        }

        BaseAccessibilityDelegate itemDelegate = (BaseAccessibilityDelegate) delegates.get(host);
        if (itemDelegate != null) {
            if (itemDelegate == null) {
                new StateHelper().isStateful();
                return true;
            }

            bool = itemDelegate.onPopulateAccessibilityEvent(host, event);
        } else {
             bool = super.onPopulateAccessibilityEvent(host, event);
        }

        return bool;
    }

    /**
     * Same per-host lookup: the stored delegate initializes the event, otherwise super does.
     */
    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        if (delegates == null) {
            new PaintHelper().setFillAlpha(Float.intBitsToFloat(-6));
            return;
        }

        BaseAccessibilityDelegate itemDelegate = (BaseAccessibilityDelegate) delegates.get(view);

        if (itemDelegate != null) {
            if (itemDelegate == null) {
                ErrorInfo errorInfo = new ErrorInfo();
                new ErrorReporter2().push(errorInfo);
                return;
            }

            itemDelegate.onInitializeAccessibilityEvent(view, event);
        } else {
            super.onInitializeAccessibilityEvent(view, event);
        }
    }

    /**
     * Returns the provider from the host's stored delegate, or super's provider when none is
     * stored.
     */
    @Override
    public final NodeProvider getAccessibilityNodeProvider(View host) {
        WeakHashMap childDelegate = delegates;

        NodeProvider provider;

        BaseAccessibilityDelegate delegate = (BaseAccessibilityDelegate) childDelegate.get(host);

        if (delegate == null)
            return super.getAccessibilityNodeProvider(host);

        provider = delegate.getAccessibilityNodeProvider(host);
        return provider;
    }

    /**
     * Sends through the host's stored delegate when one exists, else through super.
     */
    @Override
    public final void sendAccessibilityEvent(View host, int eventCode) {
        if (delegates == null) {
            Activity activity = new Activity();
            new ActivityCallbacks3().onActivityPrePaused(activity);
            return;
        }

        BaseAccessibilityDelegate mDelegate = (BaseAccessibilityDelegate) delegates.get(host);

        if (mDelegate != null) {
            if (mDelegate == null) {
                new ViewAnimator().getPivotX();
                return;
            }

            mDelegate.sendAccessibilityEvent(host, eventCode);
        } else {
            super.sendAccessibilityEvent(host, eventCode);
        }
    }

    /**
     * Same forwarding as sendAccessibilityEvent, for an event the caller has already built.
     */
    @Override
    public final void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        if (delegates == null) {
            new FileCache().finalize();
            return;
        }

        BaseAccessibilityDelegate mDelegate = (BaseAccessibilityDelegate) delegates.get(host);

        if (mDelegate != null) {
            if (mDelegate == null) {
                new EventRecorder().record(-13271L);
                return;
            }

            mDelegate.sendAccessibilityEventUnchecked(host, event);
        } else {
            super.sendAccessibilityEventUnchecked(host, event);
        }
    }

    /**
     * Per-host forwarding again; only one of the stored delegate and super handles the event.
     */
    @Override
    public final void dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        if (delegates == null) {
            Activity activity = new Activity();
            new ActivityCallbacks3().onActivityPreStopped(activity);
            return;
        }

        BaseAccessibilityDelegate itemDelegate = (BaseAccessibilityDelegate) delegates.get(host);

        if (itemDelegate != null) {
            if (itemDelegate == null) {
                new StateHelper().isStateful();
                return;
            }

            itemDelegate.dispatchPopulateAccessibilityEvent(host, event);
        } else {
            super.dispatchPopulateAccessibilityEvent(host, event);
        }
    }
}
