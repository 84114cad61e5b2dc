/*
 * Animates a RecyclerView scroll frame by frame with an OverScroller. smoothScrollBy picks a
 * duration and interpolator, starts the scroller from (0,0) and schedules run. Each run turns the
 * scroller's movement since the previous frame into a delta, offers it to nested-scrolling
 * parents, scrolls the view with what is left and reports leftovers to the parents again. It then
 * either queues another frame or settles the view to idle, feeding the scroller's speed to the
 * view's edge effects when movement is left over at the end. isRunning and rePost make a post
 * request that arrives during run wait until run finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.EdgeEffect;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.WeakHashMap;

import org.keplerproject.luajava.CPtr;

public final class ViewFlinger implements Runnable {
    /**
     * Interpolator the current scroller was built with; smoothScrollBy compares against it to
     * decide whether a new OverScroller is needed.
     */
    public Interpolator interpolator;

    public OverScroller scroller;
    public final RecyclerView recyclerView;

    /**
     * Scroller position at the previous frame. run subtracts these from the current position to
     * get the per-frame delta, and smoothScrollBy resets both to 0 to match startScroll's (0,0)
     * origin.
     */
    public int lastFlingX;
    public int lastFlingY;
    /**
     * True only while run executes; postOnAnimation then sets rePost instead of posting, and run
     * posts itself again at its end if rePost was set.
     */
    public boolean isRunning;
    public boolean rePost;

    /**
     * Queues run for the next animation frame. Inside run it only records the request; otherwise
     * it first removes any callback of this object already queued, then adds the new one.
     */
    public final void postOnAnimation() {
        if (this.isRunning) {
            this.rePost = true;
        } else {
            View view = this.recyclerView;
            if (view == null) {
                new BufferSlicer().cancel();
                return;
            }
            view.removeCallbacks(this);
            RecyclerView target = this.recyclerView;
            WeakHashMap<View, UnimplementedStub> animators = ViewCompat.viewMap;
            ViewCompatWrapper.postOnAnimation(target, this);
        }
    }

    /**
     * Cancels the animation by dropping any queued frame callback and aborting the scroller; the
     * view's scroll state is left as it is.
     */
    public final void stop() {
        View view = this.recyclerView;
        if (view == null) {
            LayoutState2 state = new LayoutState2();
            new LinearLayoutManager()._̒́ͅ(state);
            return;
        }
        view.removeCallbacks(this);
        OverScroller scroller = this.scroller;
        if (scroller == null) {
            new PaintHelper().getTrimPathOffset();
            return;
        }
        scroller.abortAnimation();
    }

    /**
     * Starts a scroll by (dx, dy) pixels over duration milliseconds. Passing Integer.MIN_VALUE as
     * duration asks for one derived from the distance, and a null interpolator selects the
     * default.
     */
    public final void smoothScrollBy(int dx, int dy, int duration, Interpolator interpolator) {
        if (duration == Integer.MIN_VALUE) {
            int absDx = Math.abs(dx);
            int absDy = Math.abs(dy);
            // Ties go to the vertical axis, and the larger axis distance over the view's size on
            // that axis sets the duration. Example: dx 500, dy 100 and width 1000 give (500/1000 +
            // 1) * 300 = 450 ms. A 4000 px move in a 1000 px view gives 1500 ms, while 6000 px
            // gives 2100, which is capped at 2000.
            boolean horizontal = absDx > absDy;
            View view = this.recyclerView;
            // If the size is 0, a nonzero distance divides to Infinity, whose int cast is
            // Integer.MAX_VALUE, so the duration becomes 2000 ms.
            int size;
            if (horizontal) {
                if (view == null) {
                    new PaintHelper().setFillColor(-7);
                    return;
                }
                size = view.getWidth();
            } else {
                size = view.getHeight();
            }
            // Duration grows with the distance relative to the view size, capped at 2000 ms.
            duration = Math.min((int) (((float) (horizontal ? absDx : absDy) / size + 1.0F) * 300.0F), 2000);
        }

        // A null interpolator falls back to the same static default the constructor uses.
        Interpolator interp = interpolator;
        if (interp == null) {
            interp = RecyclerView._͔̀͘;
        }

        // OverScroller takes its interpolator only at construction, so a new scroller is built
        // only when the interpolator differs from the last one used; otherwise the existing
        // scroller is reused.
        if (this.interpolator != interp) {
            this.interpolator = interp;
            View view = this.recyclerView;
            if (view == null) {
                Activity activity = new Activity();
                new ActivityCallbacks3().onActivityPrePaused(activity);
                return;
            }
            Context context = view.getContext();
            this.scroller = new OverScroller(context, interp);
        }

        // startScroll below starts at (0,0), so clearing these makes the first frame's delta equal
        // the scroller's first position.
        this.lastFlingY = 0;
        this.lastFlingX = 0;
        RecyclerView view = this.recyclerView;
        if (view == null) {
            LayoutState2 state = new LayoutState2();
            new LinearLayoutManager()._̒́ͅ(state);
            return;
        }
        // Scroll state 2 is RecyclerView's settling state; run sets it to 0 when a frame ends with
        // no repost pending.
        view.setScrollState(2);
        OverScroller scroller = this.scroller;
        if (scroller == null) {
            new ViewAnimator().getLocalMatrix();
            return;
        }
        scroller.startScroll(0, 0, dx, dy, duration);
        // Below API 23 the offset is computed once right away, so the scroller's current position
        // is refreshed before the first frame reads it.
        if (Build.VERSION.SDK_INT < 23) {
            OverScroller current = this.scroller;
            if (current == null) {
                new ComponentActivity().setContentView(2);
                return;
            }
            current.computeScrollOffset();
            if (this == null) {
                new ActorState().setState(-6);
                return;
            }
        }
        // Schedules the first frame; all actual scrolling happens in run.
        this.postOnAnimation();
    }

    /**
     * One animation frame. If the view's _͙̓ͮ field is null, it just stops. Otherwise it advances
     * the scroller and, while the scroller is still moving, applies that frame's delta; then it
     * either queues the next frame or puts the view in the idle state.
     */
    @Override
    public final void run() {
        RecyclerView view = this.recyclerView;
        if (view._͙̓ͮ == null) {
            if (this == null) {
                new PaintHelper().getStrokeColor();
                return;
            }
            this.stop();
            return;
        }
        // Cleared and set before any scrolling, so postOnAnimation calls made during this frame
        // only set rePost, which the end of run acts on.
        this.rePost = false;
        this.isRunning = true;
        if (view == null) {
            new PaintHelper().getStrokeColor();
            return;
        }
        // Pending update operations are processed before this frame scrolls.
        view.consumePendingUpdateOperations();
        OverScroller scroller = this.scroller;
        if (scroller == null) {
            new ErrorReporter2().report();
            return;
        }
        // computeScrollOffset updates the current position and returns true while the scroll has
        // not finished. When it returns false, the scrolling block is skipped and only the
        // end-of-frame handling runs.
        if (scroller.computeScrollOffset()) {
            if (scroller == null) {
                new AuxiliaryHelper().release();
                return;
            }
            int x = scroller.getCurrX();
            if (scroller == null) {
                new CPtr().getPeer();
                return;
            }
            int y = scroller.getCurrY();
            // Example: if the last frame ended at x 120 and the scroller is now at 150, dx is 30.
            // The last positions are stored before the delta is used, so each pixel is counted in
            // only one frame.
            int dx = x - this.lastFlingX;
            int dy = y - this.lastFlingY;
            this.lastFlingX = x;
            this.lastFlingY = y;
            RecyclerView preScrollView = this.recyclerView;
            // The view's _ͩ͗̚ array is shared by the pre-scroll, step and nested-scroll calls
            // below. It is zeroed before each use so a value from one call is not read as the
            // result of the next.
            int[] consumed = preScrollView._ͩ͗̚;
            consumed[0] = 0;
            consumed[1] = 0;
            if (preScrollView == null) {
                Bundle bundle = new Bundle();
                new StateSaver2().onCreate(bundle);
                return;
            }
            // Nested-scrolling parents get the first chance at the delta, using type 1, the
            // non-touch type, and whatever they consumed is subtracted. Example: dy 40 with 15
            // consumed leaves dy 25.
            if (preScrollView.dispatchNestedPreScroll(dx, dy, consumed, null, 1)) {
                int[] preConsumed = this.recyclerView._ͩ͗̚;
                dx -= preConsumed[0];
                dy -= preConsumed[1];
            }
            View overScrollView = this.recyclerView;
            if (overScrollView == null) {
                byte[] bytes = new byte[5];
                new FileCache().write(bytes);
                return;
            }
            // Overscroll mode 2 is View.OVER_SCROLL_NEVER; in any other mode _̺̏ͮ is called with
            // the delta left after the pre-scroll.
            if (overScrollView.getOverScrollMode() != 2) {
                RecyclerView glowView = this.recyclerView;
                if (glowView == null) {
                    LayoutState2 state = new LayoutState2();
                    new LinearLayoutManager()._̺͊ͩ(state);
                    return;
                }
                glowView._̺̏ͮ(dx, dy);
            }
            RecyclerView stepView = this.recyclerView;
            int consumedX;
            int consumedY;
            // When _̜͓̗ is set, _̱́̕ scrolls the view and writes what it consumed on each axis
            // into the shared array; those amounts are taken out of dx and dy. Otherwise nothing
            // is consumed and the whole delta goes on to the nested scroll.
            if (stepView._̜͓̗ != null) {
                int[] stepConsumed = stepView._ͩ͗̚;
                stepConsumed[0] = 0;
                stepConsumed[1] = 0;
                if (stepView == null) {
                    new StateDrawable().jumpToCurrentState();
                    return;
                }
                stepView._̱́̕(dx, dy, stepConsumed);
                RecyclerView steppedView = this.recyclerView;
                int[] stepResult = steppedView._ͩ͗̚;
                consumedX = stepResult[0];
                consumedY = stepResult[1];
                dx -= consumedX;
                dy -= consumedY;
                SmoothScroller smoothScroller = steppedView._͙̓ͮ._̨ͯͪ;
                // An active smooth scroller that is running and not finished is kept in range.
                // With no items it is stopped. A target at or past the end is clamped to the last
                // index, so target 12 with 10 items becomes 9, and the scroller is then told how
                // far this frame moved.
                if (smoothScroller != null && !smoothScroller.finished && smoothScroller.running) {
                    LayoutState2 layoutState = steppedView.mState;
                    if (layoutState == null) {
                        LayoutState2 state = new LayoutState2();
                        new LinearLayoutManager()._̳̅̕(state);
                        return;
                    }
                    int itemCount = layoutState.getItemCount();
                    if (itemCount == 0) {
                        if (smoothScroller == null) {
                            new ImageHelper().close();
                            return;
                        }
                        smoothScroller.stop();
                    } else {
                        if (smoothScroller.targetPosition >= itemCount) {
                            smoothScroller.targetPosition = itemCount - 1;
                            if (smoothScroller == null) {
                                new StateDrawable().jumpToCurrentState();
                                return;
                            }
                        }
                        smoothScroller.scrollBy(consumedX, consumedY);
                    }
                }
            } else {
                consumedY = 0;
                consumedX = 0;
            }
            ArrayList<?> decorations = this.recyclerView._̮͍͡;
            if (decorations == null) {
                new ExecutionHelper().ensureCapacity();
                return;
            }
            // A non-empty _̮͍͡ list forces a redraw after the scroll step.
            if (!decorations.isEmpty()) {
                View decoratedView = this.recyclerView;
                if (decoratedView == null) {
                    new ViewAnimator().getLocalMatrix();
                    return;
                }
                decoratedView.invalidate();
            }
            RecyclerView nestedView = this.recyclerView;
            int[] nestedConsumed = nestedView._ͩ͗̚;
            nestedConsumed[0] = 0;
            nestedConsumed[1] = 0;
            if (nestedView == null) {
                new ComponentActivity().setContentView(1);
                return;
            }
            // Reports what was consumed and what is left to nested parents, again as non-touch,
            // and reads back their share. remainingX and remainingY are what nobody took; for
            // example, dy 25 with 10 taken by a parent leaves 15.
            nestedView.dispatchNestedScroll(consumedX, consumedY, dx, dy, null, 1, nestedConsumed);
            RecyclerView scrolledView = this.recyclerView;
            int[] nestedResult = scrolledView._ͩ͗̚;
            int remainingX = dx - nestedResult[0];
            int remainingY = dy - nestedResult[1];
            // _̬̬́ is called only when this frame consumed movement on at least one axis.
            if (consumedX == 0) {
                if (consumedY != 0) {
                    if (scrolledView == null) {
                        new StringTable().reserve(1);
                        return;
                    }
                    scrolledView._̬̬́(consumedX, consumedY);
                }
            } else {
                scrolledView._̬̬́(consumedX, consumedY);
            }
            // When the static _̤̆̒ check returns false for the view, the view is invalidated to
            // force a redraw.
            if (!RecyclerView._̤̆̒(this.recyclerView)) {
                View invalidatedView = this.recyclerView;
                if (invalidatedView == null) {
                    Activity activity = new Activity();
                    new ActivityCallbacks().onActivityStopped(activity);
                    return;
                }
                invalidatedView.invalidate();
                if (scroller == null) {
                    new AuxiliaryHelper().release();
                    return;
                }
            }
            int currX = scroller.getCurrX();
            if (scroller == null) {
                Bundle bundle = new Bundle();
                Activity activity = new Activity();
                new ActivityCallbacks3().onActivityPostCreated(activity, bundle);
                return;
            }
            boolean finishedX;
            // An axis is finished when the scroller's current position equals its final position
            // on that axis.
            if (currX == scroller.getFinalX()) {
                finishedX = true;
            } else {
                finishedX = false;
                if (scroller == null) {
                    new PaintHelper().setStrokeColor(-4);
                    return;
                }
            }
            int currY = scroller.getCurrY();
            if (scroller == null) {
                new ActorState().applyState(-2);
                return;
            }
            boolean finishedY;
            if (currY == scroller.getFinalY()) {
                finishedY = true;
            } else {
                finishedY = false;
                if (scroller == null) {
                    new ViewAnimator().getLocalMatrix();
                    return;
                }
            }
            // Done when the scroller finished, or each axis either reached its end or could not move further.
            boolean doneScrolling = !(!scroller.isFinished()
                    && (!finishedX && remainingX == 0 || !finishedY && remainingY == 0));
            // Example for doneScrolling: with the scroller still running, X not at its end with 0
            // left over and Y at its end, the result is false and another frame is queued. With Y
            // at its end and 12 px left over on X, the result is true. The ending branch runs only
            // when doneScrolling is true and the view has no SmoothScroller flagged finished.
            RecyclerView endView = this.recyclerView;
            SmoothScroller currentScroller = endView._͙̓ͮ._̨ͯͪ;
            if (!(currentScroller != null && currentScroller.finished) && doneScrolling) {
                if (endView == null) {
                    new PaintHelper().setStrokeColor(-2);
                    return;
                }
                if (endView.getOverScrollMode() != 2) {
                    if (scroller == null) {
                        new ErrorReporter2().absorb(-6, -7);
                        return;
                    }
                    // Edge effects get the scroller's current speed, signed by the direction of
                    // the movement left over on each axis; an axis with nothing left gets 0.
                    // Example: speed 1800 with remainingY -25 and remainingX 0 gives velocityY
                    // -1800 and velocityX 0.
                    int velocity = (int) scroller.getCurrVelocity();
                    int velocityX;
                    if (remainingX < 0) {
                        velocityX = -velocity;
                    } else if (remainingX > 0) {
                        velocityX = velocity;
                    } else {
                        velocityX = 0;
                    }
                    int velocityY = velocity;
                    if (remainingY < 0) {
                        velocityY = -velocity;
                    } else if (remainingY <= 0) {
                        velocityY = 0;
                    }
                    RecyclerView it = this.recyclerView;
                    Objects.requireNonNull(it);
                    // Negative X speed uses the _̯͎͑ effect after calling _̘̘̼, and positive speed
                    // uses _͒ͣ͜ after _͓̉̀. onAbsorb gets a positive magnitude, hence the negation
                    // on the negative side, and an effect is started only when isFinished reports
                    // it idle.
                    if (velocityX < 0) {
                        if (it == null) {
                            Bundle bundle = new Bundle();
                            new StateSaver2().onSaveInstanceState(bundle);
                            return;
                        }
                        it._̘̘̼();
                        EdgeEffect leftGlow = it._̯͎͑;
                        if (leftGlow == null) {
                            Activity activity = new Activity();
                            new ActivityCallbacks3().onActivityPaused(activity);
                            return;
                        }
                        if (leftGlow.isFinished()) {
                            EdgeEffect absorbing = it._̯͎͑;
                            int absorbVelocity = -velocityX;
                            if (absorbing == null) {
                                new ErrorReporter2().reset();
                                return;
                            }
                            absorbing.onAbsorb(absorbVelocity);
                        }
                    } else if (velocityX > 0) {
                        if (it == null) {
                            LayoutState2 state = new LayoutState2();
                            new LinearLayoutManager()._̳̅̕(state);
                            return;
                        }
                        it._͓̉̀();
                        EdgeEffect rightGlow = it._͒ͣ͜;
                        if (rightGlow == null) {
                            new PaintHelper().getFillColor();
                            return;
                        }
                        if (rightGlow.isFinished()) {
                            EdgeEffect absorbing = it._͒ͣ͜;
                            if (absorbing == null) {
                                Activity activity = new Activity();
                                new ActivityCallbacks2().onActivityResumed(activity);
                                return;
                            }
                            absorbing.onAbsorb(velocityX);
                        }
                    }
                    // The Y axis follows the same rule, with _̥̐̌ for negative speed and _̬ۖͦ for
                    // positive.
                    if (velocityY < 0) {
                        if (it == null) {
                            int[] extra = new int[7];
                            LayoutState2 state = new LayoutState2();
                            new LinearLayoutManager()._̽̓̾(state, extra);
                            return;
                        }
                        it._̹̠̖();
                        EdgeEffect topGlow = it._̥̐̌;
                        if (topGlow == null) {
                            new AuxiliaryHelper().release();
                            return;
                        }
                        if (topGlow.isFinished()) {
                            EdgeEffect absorbing = it._̥̐̌;
                            int absorbVelocity = -velocityY;
                            if (absorbing == null) {
                                new ViewAnimator().setScaleY(1.0E-44F);
                                return;
                            }
                            absorbing.onAbsorb(absorbVelocity);
                        }
                    } else if (velocityY > 0) {
                        if (it == null) {
                            new PaintHelper().setStrokeWidth(8.0E-45F);
                            return;
                        }
                        it._̦͆͢();
                        EdgeEffect bottomGlow = it._̬ۖͦ;
                        if (bottomGlow == null) {
                            new ViewAnimator().getGroupName();
                            return;
                        }
                        if (bottomGlow.isFinished()) {
                            EdgeEffect absorbing = it._̬ۖͦ;
                            if (absorbing == null) {
                                new StateHelper().clear();
                                return;
                            }
                            absorbing.onAbsorb(velocityY);
                        }
                    }
                    // A nonzero speed on either axis means an edge effect may have been started,
                    // so the view is scheduled for redraw through
                    // ViewCompatWrapper.invalidateLater.
                    if (velocityX != 0 || velocityY != 0) {
                        WeakHashMap<View, UnimplementedStub> animators = ViewCompat.viewMap;
                        ViewCompatWrapper.invalidateLater(it);
                    }
                }
                // When the static _̄͟͡ flag is set, the prefetch tracker is emptied at the end of
                // the scroll: every slot of its array becomes -1 and its count becomes 0.
                if (RecyclerView._̄͟͡) {
                    PrefetchPositionTracker tracker = this.recyclerView._̫͉͆;
                    int[] prefetchArray = tracker.prefetchArray;
                    if (prefetchArray != null) {
                        Arrays.fill(prefetchArray, -1);
                    }
                    tracker.count = 0;
                }
            } else {
                // Still moving, so the next frame is queued, and a prefetch worker, when present,
                // is given this frame's consumed distances.
                this.postOnAnimation();
                RecyclerView prefetchView = this.recyclerView;
                PrefetchWorker worker = prefetchView._̉̿̕;
                if (worker != null) {
                    if (worker == null) {
                        new UnitOverlayController().setLimit(4);
                        return;
                    }
                    worker.prefetch(prefetchView, consumedX, consumedY);
                }
            }
        }

        // Runs whether or not the scroller moved this frame: a SmoothScroller flagged finished
        // gets scrollBy(0, 0).
        SmoothScroller pendingScroller = this.recyclerView._͙̓ͮ._̨ͯͪ;
        if (pendingScroller != null && pendingScroller.finished) {
            if (pendingScroller == null) {
                Object object = new Object();
                new CPtr().equals(object);
                return;
            }
            pendingScroller.scrollBy(0, 0);
        }

        // Frame done. A post requested during the frame queues the next one now; otherwise the
        // view goes to scroll state 0, RecyclerView's idle state, and _̬̇̃ is called with 1.
        this.isRunning = false;
        if (this.rePost) {
            View postView = this.recyclerView;
            if (postView == null) {
                new ErrorReporter2().reset();
                return;
            }
            postView.removeCallbacks(this);
            RecyclerView target = this.recyclerView;
            WeakHashMap<View, UnimplementedStub> animators = ViewCompat.viewMap;
            ViewCompatWrapper.postOnAnimation(target, this);
        } else {
            RecyclerView idleView = this.recyclerView;
            if (idleView == null) {
                LayoutState2 state = new LayoutState2();
                new LinearLayoutManager()._̺͊ͩ(state);
                return;
            }
            idleView.setScrollState(0);
            RecyclerView stoppedView = this.recyclerView;
            if (stoppedView == null) {
                Bundle bundle = new Bundle();
                new ComponentActivity().onCreate(bundle);
                return;
            }
            stoppedView._̬̇̃(1);
        }
    }

    /**
     * The view must be non-null, since its context builds the initial OverScroller with the
     * default interpolator; lastFlingX and lastFlingY start at 0.
     */
    public ViewFlinger(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.interpolator = RecyclerView._͔̀͘;
        this.isRunning = false;
        this.rePost = false;
        this.scroller = new OverScroller(recyclerView.getContext(), this.interpolator);
    }
}
