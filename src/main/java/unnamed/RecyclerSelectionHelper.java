/*
 * Decides how a RecyclerView item that appeared or moved is animated, and passes the work to the
 * view's item animator. Each entry point makes the item non-recyclable. It then requests a move
 * animation when the start and end positions differ, or else resets the item's animation and
 * queues it on the animator's pending additions or removals. The animator is cast to both
 * AbstractChangeAnimator and AnimationState, so it must be both types. When an animation is
 * requested or queued, a follow-up call is made on the RecyclerView.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

public final class RecyclerSelectionHelper {
    /**
     * Every call reads this view's item animator, and animateMove also uses its recycler.
     */
    public final RecyclerView recyclerView;

    /**
     * For an appearing item, a start position that differs from the end is animated as a move, and
     * otherwise the item fades in. toBounds must be non-null whenever fromBounds is, because it is
     * read in that case.
     */
    public final void animateAdd(AnimatedItem item, ViewBounds fromBounds, ViewBounds toBounds) {
        RecyclerView recyclerView = this.recyclerView;
        Objects.requireNonNull(recyclerView);
        if (item == null) {
            new StateHelper().refresh();
            return;
        }
        item.setRecyclable(false);
        // A missing animator fails requireNonNull, and an animator of another type fails the cast.
        AbstractChangeAnimator animator = (AbstractChangeAnimator) recyclerView.mItemAnimator;
        Objects.requireNonNull(animator);
        boolean result;
        animated: {
            if (fromBounds != null) {
                int fromLeft = fromBounds.left;
                int toLeft = toBounds.left;
                // A change in either coordinate counts: from (10, 20) to (10, 50) requests
                // animateMove(item, 10, 20, 10, 50).
                if (fromLeft != toLeft || fromBounds.top != toBounds.top) {
                    int fromTop = fromBounds.top;
                    int toTop = toBounds.top;
                    if (animator == null) {
                        new PendingUpdates().flush();
                        return;
                    }
                    result = animator.animateMove(item, fromLeft, fromTop, toLeft, toTop);
                    break animated;
                }
            }
            // Unmoved items fade in as additions.
            AnimationState prevInfo = (AnimationState) animator;
            if (prevInfo == null) {
                int[] state = new int[5];
                new StateHelper().onStateChange(state);
                return;
            }
            prevInfo.resetAnimation(item);
            View itemView = item.itemView;
            if (itemView == null) {
                new VectorGroup().getPivotY();
                return;
            }
            // Alpha is set to 0 after the reset, so the queued addition starts fully transparent.
            itemView.setAlpha(0.0F);
            ArrayList<AnimatedItem> pendingAnimations = prevInfo.pendingAdditions;
            if (pendingAnimations == null) {
                new TextFilterCompat().setEnabled(true);
                return;
            }
            pendingAnimations.add(item);
            result = true;
        }
        // result is the animator's answer for a move, or true after queuing, and it gates the
        // RecyclerView call.
        if (result) {
            if (recyclerView == null) {
                new VectorPath().setTrimPathStart(3e-45F);
                return;
            }
            recyclerView._̢̅ͫ();
        }
    }

    /**
     * beforeBounds must be non-null. When afterBounds is null, the target is the view's current
     * left and top.
     */
    public final void animateMove(AnimatedItem item, ViewBounds beforeBounds, ViewBounds afterBounds) {
        androidx.recyclerview.widget.RecyclerView.Recycler recycler = this.recyclerView._̙̹ͮ;
        if (recycler == null) {
            new PendingUpdates().clear();
            return;
        }
        // The holder is unscheduled from the recycler and passed to the RecyclerView before it is
        // made non-recyclable.
        recycler.unscheduleHolder(item);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityCallbacks().onActivityPostCreated(activity, bundle);
            return;
        }
        recyclerView._̭͗ͥ(item);
        if (item == null) {
            Activity activity = new Activity();
            new ActivityCallbacks().onActivityPreStopped(activity);
            return;
        }
        item.setRecyclable(false);
        AbstractChangeAnimator animator = (AbstractChangeAnimator) recyclerView.mItemAnimator;
        Objects.requireNonNull(animator);
        int fromX = beforeBounds.left;
        int fromY = beforeBounds.top;
        View itemView = item.itemView;
        int toLeft;
        if (afterBounds == null) {
            if (itemView == null) {
                new Invalidator().invalidate();
                return;
            }
            toLeft = itemView.getLeft();
        } else {
            toLeft = afterBounds.left;
        }
        int toTop;
        if (afterBounds == null) {
            if (itemView == null) {
                new FrameCompositor().selectLayer(2);
                return;
            }
            toTop = itemView.getTop();
        } else {
            toTop = afterBounds.top;
        }
        if (item == null) {
            new ChangeNotifier().dispatch();
            return;
        }
        boolean result;
        animated: {
            unmoved: {
                // The move path needs the item not to be removed and its left or top to have
                // changed. Every other case falls through to the removal queue.
                if (!item.isRemoved()) {
                    if (fromX == toLeft) {
                        if (fromY == toTop) {
                            break unmoved;
                        }
                        if (itemView == null) {
                            Bundle bundle = new Bundle();
                            new ComponentActivity().onCreate(bundle, null);
                            return;
                        }
                    }
                    // The view is first laid out at the target with its current size. With before
                    // (0, 0) and a view at (0, 120) sized 300 by 100, this gives layout(0, 120,
                    // 300, 220) and then animateMove(item, 0, 0, 0, 120).
                    int right = itemView.getWidth() + toLeft;
                    if (itemView == null) {
                        Activity activity = new Activity();
                        new ActivityCallbacks().onActivityResumed(activity);
                        return;
                    }
                    int bottom = itemView.getHeight() + toTop;
                    if (itemView == null) {
                        new VectorGroup().getPivotY();
                        return;
                    }
                    itemView.layout(toLeft, toTop, right, bottom);
                    if (animator == null) {
                        new AnimationRunner().stop();
                        return;
                    }
                    result = animator.animateMove(item, fromX, fromY, toLeft, toTop);
                    break animated;
                }
            }
            // Removed or unmoved items fade out as removals.
            AnimationState prevInfo = (AnimationState) animator;
            if (prevInfo == null) {
                Activity activity = new Activity();
                new ActivityTracker().onActivityDestroyed(activity);
                return;
            }
            // Unlike animateAdd, alpha is left as it is, and only the running animation is reset
            // before queuing.
            prevInfo.resetAnimation(item);
            ArrayList<AnimatedItem> pendingAnimations = prevInfo.pendingRemovals;
            if (pendingAnimations == null) {
                new NativeResource().finalize();
                return;
            }
            pendingAnimations.add(item);
            result = true;
        }
        if (result) {
            if (recyclerView == null) {
                new VectorPath().getStrokeColor();
                return;
            }
            recyclerView._̢̅ͫ();
        }
    }

    public RecyclerSelectionHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
