/*
 * Schedules and runs item prefetching for a set of RecyclerViews between frames. addPosition
 * records a view's latest scroll deltas and, when no run is pending, stamps lastFrameTime and
 * posts this runnable to the view. run takes the latest drawing time among visible views, turns it
 * into a nanosecond deadline and calls prefetch, then clears lastFrameTime so a later addPosition
 * can post again. prefetch collects the prefetch positions of every visible view into reusable
 * RecyclerScrollState tasks, sorts them, and fetches a holder for each task through
 * prefetchViewHolder, going one level down into nested RecyclerViews those holders reference.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Trace;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

public final class PrefetchWorker implements Runnable {

    public static final ThreadLocal<PrefetchWorker> threadLocal = new ThreadLocal<>();
    /**
     * Orders scrollStates before prefetch works through them.
     */
    public static ItemOrderComparator2 comparator = new ItemOrderComparator2();
    /**
     * Nonzero while a run is posted but not finished; addPosition posts only when it is 0.
     */
    public long lastFrameTime;
    /**
     * Nanoseconds added to the frame drawing time to form the prefetch deadline.
     */
    public long deadlineOffset;
    public ArrayList<RecyclerView> views = new ArrayList<>();
    /**
     * Pool of task objects reused across runs and grown only as needed; each processed task is
     * cleared again.
     */
    public ArrayList<RecyclerScrollState> scrollStates = new ArrayList<>();

    @Override
    public final void run() {
        try {
            int flags = EmojiConfig.flags;
            Trace.beginSection("RV Prefetch");
            // With no registered views the method does nothing beyond opening and closing the
            // trace section.
            if (!views.isEmpty()) {
                int len = views.size();
                long j = 0;
                for (int i = 0; i < len; i++) {
                    RecyclerView view = views.get(i);
                    // Only views whose window is VISIBLE (0) count, and the latest of their
                    // drawing times in milliseconds sets the frame time.
                    if (view.getWindowVisibility() == 0) {
                        j = Math.max(view.getDrawingTime(), j);
                    }
                }
                // If no visible view reported a drawing time, nothing is prefetched; the finally
                // block still clears lastFrameTime and ends the trace section.
                if (j != 0) {
                    // A drawing time of 16 ms with a deadlineOffset of 4,000,000 ns gives a
                    // deadline of 20,000,000 ns.
                    prefetch(TimeUnit.MILLISECONDS.toNanos(j) + deadlineOffset);
                    return;
                }
                return;
            }
        } finally {
            lastFrameTime = 0;
            Trace.endSection();
        }
    }

    public final void prefetch(long deadlineNs) {
        if (views == null) {
            Intent intent = new Intent();
            new ComponentActivity().onActivityResult(-4, -1, intent);
            return;
        }
        // First pass: each visible view's tracker fills its prefetch array and the counts are
        // summed, so the pool's capacity can be set once.
        int len = views.size();
        int totalCount = 0;
        for (int i = 0; i < len; i++) {
            RecyclerView view;
            if (views != null) {
                view = views.get(i);
                if (view != null) {
                    if (view.getWindowVisibility() == 0) {
                        if (view._̫͉͆ == null) {
                            new StateDrawable().jumpToCurrentState();
                            return;
                        }
                        view._̫͉͆.collectPrefetchPositions(view, false);
                        totalCount += view._̫͉͆.count;
                    }
                } else {
                    Activity activity = new Activity();
                    new ActivityCallbacks2().onActivityStopped(activity);
                    return;
                }
            } else {
                StateHelper paintHelper3 = new StateHelper();
                paintHelper3.reset();
                return;
            }
        }
        if (scrollStates == null) {
            new StateDrawable().mutate();
            return;
        }
        scrollStates.ensureCapacity(totalCount);
        int k = 0;
        // Second pass: each (position, distance) pair becomes a task, reusing pooled objects by
        // index k and appending new ones only past the end of the pool.
        for (int i = 0; i < len; i++) {
            RecyclerView view;
            if (views != null) {
                view = views.get(i);
                if (view != null) {
                    if (view.getWindowVisibility() == 0) {
                        PrefetchPositionTracker state = view._̫͉͆;
                        // Scroll speed is |dx| + |dy|, and a pair whose distance is at most that
                        // is marked immediate: dx=30 and dy=-10 give 40, so distance 25 is
                        // immediate and 60 is not.
                        int abs = Math.abs(state.dx) + Math.abs(state.dy);
                        for (int j = 0; j < state.count * 2; j += 2) {
                            RecyclerScrollState recyclerScrollState;
                            if (scrollStates != null) {
                                if (!(k >= scrollStates.size())) {
                                    if (scrollStates != null) {
                                        recyclerScrollState = scrollStates.get(k);
                                    } else {
                                        new IconDrawableState().getChangingConfigurations();
                                        return;
                                    }
                                } else {
                                    recyclerScrollState = new RecyclerScrollState();
                                    if (scrollStates != null) {
                                        scrollStates.add(recyclerScrollState);
                                    } else {
                                        new ErrorReporter2().report();
                                        return;
                                    }
                                }
                            } else {
                                Activity activity3 = new Activity();
                                new ActivityCallbacks2().onActivityStopped(activity3);
                                return;
                            }
                            // prefetchArray holds pairs: the even index is the position and the
                            // odd index after it is that position's distance.
                            recyclerScrollState.immediate = state.prefetchArray[j + 1] <= abs;
                            recyclerScrollState.distance = abs;
                            recyclerScrollState.time = state.prefetchArray[j + 1];
                            recyclerScrollState.view = view;
                            recyclerScrollState.position = state.prefetchArray[j];
                            k++;
                        }
                    }
                } else {
                    Activity activity2 = new Activity();
                    new ActivityCallbacks3().onActivityPreDestroyed(activity2);
                    return;
                }
            } else {
                PaintHelper paintHelper = new PaintHelper();
                paintHelper.getFillColor();
                return;
            }
        }
        // After sorting with the shared comparator, the order of the pool, not the order of
        // insertion, decides which view and position is fetched first.
        Collections.sort(scrollStates, comparator);
        int i = 0;
        while (true) {
            if (scrollStates == null) {
                new StateHelper().mutate();
                return;
            }
            if (i >= scrollStates.size()) {
                return;
            }
            RecyclerScrollState recyclerScrollState2;
            if (scrollStates != null) {
                recyclerScrollState2 = scrollStates.get(i);
            } else {
                LayoutState2 layoutState2 = new LayoutState2();
                new LinearLayoutManager()._̺͊ͩ(layoutState2);
                return;
            }
            // The first task with no view stops the whole loop.
            if (recyclerScrollState2.view == null) {
                return;
            }
            // Immediate tasks pass Long.MAX_VALUE as their deadline, which lifts the frame limit
            // for them.
            long j2 = recyclerScrollState2.immediate ? Long.MAX_VALUE : deadlineNs;
            int prefetchPosition = recyclerScrollState2.position;
            if (this == null) {
                Bundle outInstance = new Bundle();
                Activity activity = new Activity();
                new ActivityCallbacks().onActivitySaveInstanceState(activity, outInstance);
                return;
            }
            AnimatedItem unitHolder = prefetchViewHolder(recyclerScrollState2.view, prefetchPosition, j2);
            // Nested prefetch happens only for a holder that has a nested view reference, is bound
            // and not invalid, and whose referenced view is still reachable.
            if (unitHolder != null && unitHolder.viewRef != null) {
                if (unitHolder == null) {
                    Activity activity2 = new Activity();
                    new ActivityCallbacks2().onActivityStarted(activity2);
                    return;
                }
                if (unitHolder.isBound()) {
                    if (unitHolder == null) {
                        ActorState state2 = new ActorState();
                        state2.setState(0);
                        return;
                    }
                    if (!unitHolder.isInvalid()) {
                        Reference reference = unitHolder.viewRef;
                        if (reference == null) {
                            new ViewAnimator().setScaleX(Float.intBitsToFloat(0xfffffffe));
                            return;
                        }
                        RecyclerView nestedView = (RecyclerView) reference.get();
                        if (nestedView != null) {
                            if (nestedView._̨̞͔) {
                                if (nestedView._̄͟͝ == null) {
                                    new LinearLayoutManager()._̵̳̹(false);
                                    return;
                                }
                                if (!(nestedView._̄͟͝.getItemCount() == 0)) {
                                    if (nestedView != null) {
                                        nestedView._̘͒̀();
                                    } else {
                                        Activity activity5 = new Activity();
                                        new ActivityCallbacks3().onActivityPaused(activity5);
                                        return;
                                    }
                                }
                            }
                            PrefetchPositionTracker nestedState = nestedView._̫͉͆;
                            if (nestedState == null) {
                                UnitOverlayController tracker = new UnitOverlayController();
                                tracker.refresh();
                                return;
                            }
                            // The nested tracker is filled with true as its second argument, and
                            // each nested position is fetched under the frame deadline, never the
                            // unlimited one.
                            nestedState.collectPrefetchPositions(nestedView, true);
                            if (nestedState.count != 0) {
                                try {
                                    int flags = EmojiConfig.flags;
                                    Trace.beginSection("RV Nested Prefetch");
                                    LayoutState2 layoutState3 = nestedView.mState;
                                    BaseAdapter2 adapter2 = nestedView._̜͓̗;
                                    layoutState3.step = 1;
                                    layoutState3.remaining = adapter2.getItemCount();
                                    layoutState3.preLayout = false;
                                    layoutState3.scrolling = false;
                                    layoutState3.fromCache = false;
                                    for (int n = 0; n < nestedState.count * 2; n += 2) {
                                        prefetchViewHolder(nestedView, nestedState.prefetchArray[n], deadlineNs);
                                    }
                                } finally {
                                    Trace.endSection();
                                }
                            }
                        }
                    }
                }
            }
            // The task is cleared so the pool holds no view reference between runs and the slot
            // can be filled again next time.
            recyclerScrollState2.immediate = false;
            recyclerScrollState2.distance = 0;
            recyclerScrollState2.time = 0;
            recyclerScrollState2.view = null;
            recyclerScrollState2.position = 0;
            i++;
        }
    }

    // Returns null when the position is already shown by a valid attached child.
    public final AnimatedItem prefetchViewHolder(RecyclerView view, int position, long deadlineNs) {
        int holderType = view._̄͟͝.getItemCount();
        boolean canUseExistingView = false;
        for (int i = 0; i < holderType; i++) {
            AnimatedItem holder2 = RecyclerView._̫͇̀(view._̄͟͝.getChildAt(i));
            if (holder2.position == position && !holder2.isInvalid()) {
                canUseExistingView = true;
                break;
            }
        }
        // Otherwise the holder is fetched through the view's recycler, and the call in finally
        // runs even if the fetch throws.
        if (canUseExistingView) {
            return null;
        } else {
            androidx.recyclerview.widget.RecyclerView.Recycler recycler = view._̙̹ͮ;
            try {
                view._̣̓ؑ();
                // A bound, valid holder is passed to recycleView so it can enter the cache, and
                // any other holder is recycled. In both cases the holder is returned.
                AnimatedItem holder = recycler.tryGetViewHolder(position, deadlineNs);
                if (holder != null) {
                    if (holder.isBound() && !holder.isInvalid()) {
                        recycler.recycleView(holder.itemView);
                    } else {
                        recycler.recycleViewHolder(holder, false);
                    }
                }
                return holder;
            } finally {
                view._͈͌̑(false);
            }
        }
    }

    public final void addPosition(RecyclerView view, int layoutDirection, int pixelsPerSecond) {
        // Posting only when lastFrameTime is 0 stops later calls from posting again until run
        // clears it.
        if (view.isAttachedToWindow() && lastFrameTime == 0) {
            if (view != null) {
                lastFrameTime = view.getNanoTime();
                if (view != null) {
                    view.post(this);
                } else {
                    Bundle bundle = new Bundle();
                    new StateSaver2().onSaveInstanceState(bundle);
                    return;
                }
            } else {
                ViewAnimator viewAnimator = new ViewAnimator();
                viewAnimator.setRotation(3.0E-45F);
                return;
            }
        }
        // The deltas are stored on every call, even when nothing is posted, so the next prefetch
        // uses the latest values as dx and dy.
        PrefetchPositionTracker positionTracker = view._̫͉͆;
        positionTracker.dx = layoutDirection;
        positionTracker.dy = pixelsPerSecond;
    }
}
