/*
 * Drives a RecyclerView smooth scroll toward targetPosition, one animation step per call to
 * onAnimation. If a run is pending and no target view is known, a step passes the sign of the
 * scroll vector to the RecyclerView. Once the target view's holder reports the target position,
 * the step hands that view to onTargetFound and stops. Otherwise, while running, each step counts
 * its distance off the interim target, and when both axes reach zero it seeks 10000 px further
 * along the normalized vector or, with no vector, records the target position and stops. stop
 * clears the per-scroll state and detaches the scroller from its layout manager and RecyclerView.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public abstract class SmoothScroller
{
	public androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager;
    public RecyclerView recyclerView;
	public View targetView;
	/**
	 * The running flag marks an active scroll, and stop returns early when it is false. pendingRun
	 * makes the next step nudge the view toward the target before the target view is known.
	 */
	public boolean running;
    public boolean pendingRun;
    public boolean stopRequested;
    /**
     * NO_POSITION (-1) means there is no target, and onAnimation then calls stop.
     */
    public int targetPosition = RecyclerView.NO_POSITION;
    /**
     * A single action object is reused for every step. Its position field is set to the target
     * when seeking ends, and the step later tests that field as hadJumpTarget.
     */
    public final ScrollAction action = new ScrollAction();

    /**
     * Advances the smooth scroll by one animation step of (dx, dy).
     */
    public final void onAnimation(int dx, int dy) {
        final RecyclerView recyclerView = SmoothScroller.this.recyclerView;
        // stop clears running, pendingRun and targetView, so the rest of this step does nothing
        // more. When running was already false, stop returns early and clears nothing.
        if (targetPosition == RecyclerView.NO_POSITION || recyclerView == null) {
            stop();
        }
        if (pendingRun && targetView == null && layoutManager != null) {
            final PointF pointF = computeScrollVectorForPosition(targetPosition);
            // A zero vector gives no direction, so nothing is passed to the RecyclerView.
            if (pointF != null && (pointF.x != 0 || pointF.y != 0)) {
                if (recyclerView == null) {
                    new IndexTracker().select(0);
                    return;
                }
                // Math.signum reduces each component to -1, 0 or 1; for example, a vector of (0,
                // -350) becomes (0, -1).
                recyclerView._̱́̕((int) Math.signum(pointF.x), (int) Math.signum(pointF.y),
                        null);
            }
        }
        // This flag is cleared on every step, so the nudge happens at most once per request.
        pendingRun = false;
        if (targetView != null) {
            // verify target position
            Objects.requireNonNull(SmoothScroller.this.recyclerView);
            // The target counts as found only while its holder still reports targetPosition. A
            // null holder leaves the position at NO_POSITION, which then fails the comparison.
            ItemHolder holder = RecyclerView._̫͇̀(targetView);
            int position = RecyclerView.NO_POSITION;
            if (holder != null) {
                position = holder.getPosition();
            }
            if (position == targetPosition) {
                LayoutState2 state = recyclerView.mState;
                onTargetFound(targetView, action);
                // The action runs with the offsets that onTargetFound has just written into it,
                // before the scroller stops.
                action.runIfNecessary(recyclerView);
                stop();
            } else {
                Log.e("RecyclerView", "Passed over target position while smooth scrolling.");
                // Clearing targetView makes later steps skip this check until a target view is set
                // again.
                targetView = null;
            }
        }
        if (running) {
            LayoutState2 state = recyclerView.mState;
            SnappingSmoothScroller scroller = (SnappingSmoothScroller) this;
            androidx.recyclerview.widget.RecyclerView.LayoutManager layout = scroller.recyclerView._͙̓ͮ;
            if (layout == null) {
                new PaintHelper().setFillAlpha(0.0F);
                return;
            }
            seek:
            {
                // With no children laid out there is nothing to measure against, so the scroll
                // ends.
                if (layout.getChildCount() == 0) {
                    scroller.stop();
                } else {
                    // the interim target is reset to 0 once a step crosses it
                    int oldDx = scroller.interimTargetDx;
                    int newDx = oldDx - dx;
                    // A product of zero or less means this step reached or crossed zero. For
                    // example, old 300 with a step of 120 gives 180 and keeps counting, while old
                    // 100 with a step of 120 gives -20, a product of -2000, so the value becomes
                    // 0.
                    if (oldDx * newDx <= 0) {
                        newDx = 0;
                    }
                    scroller.interimTargetDx = newDx;
                    int oldDy = scroller.interimTargetDy;
                    int newDy = oldDy - dy;
                    if (oldDy * newDy <= 0) {
                        newDy = 0;
                    }
                    scroller.interimTargetDy = newDy;
                    // With both axes spent, the scroll either starts a new seek along the vector
                    // or, if there is no vector, falls back to the target position.
                    if (newDx == 0 && newDy == 0) {
                        PointF vector = scroller.computeScrollVectorForPosition(scroller.targetPosition);
                        if (vector != null && (vector.x != 0 || vector.y != 0)) {
                            // The vector is normalized to unit length; for example, (3, 4) has
                            // length 5 and becomes (0.6, 0.8), which gives an interim target of
                            // (6000, 8000).
                            float length = (float) Math.sqrt(vector.y * vector.y + vector.x * vector.x);
                            vector.x /= length;
                            vector.y /= length;
                            scroller.targetVector = vector;
                            // seek 10000px along the normalized vector, scrolling 1.2 times that
                            scroller.interimTargetDx = (int) (vector.x * 10000.0F);
                            scroller.interimTargetDy = (int) (vector.y * 10000.0F);
                            int time = scroller.calculateTimeForScrolling(10000);
                            // In that example, the action receives (7200, 9600) and 1.2 times the
                            // time for 10000 px, using the linear interpolator.
                            action.update((int) (scroller.interimTargetDx * 1.2F),
                                    (int) (scroller.interimTargetDy * 1.2F),
                                    (int) (time * 1.2F), scroller.linearInterpolator);
                            // Leaving the block skips the stop below, so the scroll keeps running.
                            break seek;
                        }
                        // When no direction is available, the target position is recorded on the
                        // action and the scroll stops.
                        action.position = scroller.targetPosition;
                        scroller.stop();
                    }
                }
            }
            // The position is read before the action runs. After the fallback stop above, running
            // is false, so another step is scheduled only while still running with a position set.
            final boolean hadJumpTarget = action.position >= 0;
            action.runIfNecessary(recyclerView);
            if (hadJumpTarget && running) {
                // pendingRun makes the next step nudge toward the target first, and the
                // RecyclerView's flinger is then started.
                pendingRun = true;
                ViewFlinger flinger = recyclerView._̴̾͌;
                if (flinger == null) {
                    new VectorIcon().setRootAlpha(0);
                    return;
                }
                flinger.start();
            }
        }
    }

    /**
     * Returns the scroll direction towards the given position, or null if the
     * layout manager cannot provide one.
     */
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        // The layout manager's vector is returned when it implements PointProvider. Otherwise a
        // warning naming that interface is logged and null is returned, which onAnimation treats
        // as having no direction.
        final androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = this.layoutManager;
        if (layoutManager instanceof PointProvider) {
            return ((PointProvider) layoutManager)
            		.computeScrollVectorForPosition(targetPosition);
        }
        StringBuilder builder = EnumLookupUtils.createBuilder("You should override computeScrollVectorForPosition when the LayoutManager does not implement ");
        String canonicalName = PointProvider.class.getCanonicalName();
        if (builder == null) {
            new EventQueue().discard(-2);
            return new PointF();
        }
        builder.append(canonicalName);
        Log.w("RecyclerView", builder.toString());
        return null;
    }

    /**
     * This returns at once when the scroller is not running, so a second call does nothing.
     */
    public final void stop() {
        if (!running) {
            return;
        }
        running = false;
        // Only a SnappingSmoothScroller can reach this cast without a ClassCastException.
        SnappingSmoothScroller scroller = (SnappingSmoothScroller) this;
        scroller.interimTargetDy = 0;
        scroller.interimTargetDx = 0;
        scroller.targetVector = null;
        // recyclerView and layoutManager must still be set at this point; they are cleared only at
        // the end of this method.
        recyclerView.mState.focusedPosition = RecyclerView.NO_POSITION;
        targetView = null;
        targetPosition = RecyclerView.NO_POSITION;
        pendingRun = false;
        // trigger a cleanup
        final androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = this.layoutManager;
        // The layout manager's reference is cleared only if it still points at this scroller, so a
        // newer scroller set on it stays in place.
        if (layoutManager.smoothScroller == this) {
            layoutManager.smoothScroller = null;
        }
        this.layoutManager = null;
        recyclerView = null;
    }

    /**
     * Called once the target view has been laid out; the action receives the
     * scroll needed to reach it.
     */
    public abstract void onTargetFound(View targetView, ScrollAction action);

}
