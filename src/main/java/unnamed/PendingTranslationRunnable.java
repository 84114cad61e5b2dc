/*
 * Starts a batch of queued move animations. For each PreLayoutInfo in items it animates the item's
 * view translation back to 0 on each axis whose position changed and adds the item to
 * state.animatingItems. It then starts the view's animator with state.duration and a
 * ViewAnimationListener that is given the item, the view and both deltas. Afterwards it empties
 * items and removes an empty list from state.movesList. Any null list, view or animator stops run
 * at that point, leaving earlier items already started.
 */
package unnamed;

import android.text.InputFilter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.Objects;

public final class PendingTranslationRunnable implements Runnable {

    /** Animation state. */
    public final AnimationState state;

    /** Pending translation list. */
    public final ArrayList items;

    public PendingTranslationRunnable(AnimationState state, ArrayList items) {
        this.state = state;
        this.items = items;
    }

    @Override
    public void run() {
        ArrayList pendingList = items;
        if (pendingList == null) {
            ViewHelper helper = new ViewHelper();
            helper.getGroupName();
            return;
        }
        // The raw list is cast per element, so each entry must be a PreLayoutInfo or a
        // ClassCastException is thrown.
        for (PreLayoutInfo pendingChange : (ArrayList<PreLayoutInfo>) pendingList) {
            AnimationState settingsState = state;
            AnimatedItem animatedItem = pendingChange.holder;
            int fromX = pendingChange.left;
            int fromY = pendingChange.top;
            int toX = pendingChange.right;
            int toY = pendingChange.bottom;
            Objects.requireNonNull(settingsState);
            View view = animatedItem.view;
            // Deltas are end minus start, taking left and top as start and right and bottom as
            // end: left 10 and right 40 give deltaX 30, so X is animated, while equal values give
            // 0.
            int deltaX = toX - fromX;
            int deltaY = toY - fromY;
            boolean xAnimated = deltaX != 0;
            if (xAnimated) {
                if (view == null) {
                    ByteHelper byteHelper = new ByteHelper();
                    byteHelper.isStateful();
                    return;
                }
                ViewPropertyAnimator animateX = view.animate();
                if (animateX == null) {
                    Command2 commandHelper = new Command2();
                    commandHelper.fail(-8);
                    return;
                }
                // translationX(0) moves the view from its current X offset to its laid-out
                // position; an axis whose delta is 0 gets no target and keeps its offset.
                animateX.translationX(0.0F);
            }
            boolean yAnimated = deltaY != 0;
            if (yAnimated) {
                if (view == null) {
                    ErrorReporter2 reporter = new ErrorReporter2();
                    reporter.fail();
                    return;
                }
                ViewPropertyAnimator animateY = view.animate();
                if (animateY == null) {
                    ErrorReporter2 reporterSuccess = new ErrorReporter2();
                    reporterSuccess.fail(-7);
                    return;
                }
                animateY.translationY(0.0F);
                if (view == null) {
                    ActionHelper helper = new ActionHelper();
                    helper.fail(-32203L);
                    return;
                }
            }
            // View.animate() returns the same animator each time for a given view, so this one
            // already carries the translation targets set above and runs them together.
            ViewPropertyAnimator newAnimate = view.animate();
            ArrayList<AnimatedItem> pendingItems = settingsState.animatingItems;
            if (pendingItems == null) {
                InputFilter[] filters = new InputFilter[6];
                FilterHelper helper = new FilterHelper();
                helper.applyFilters(filters);
                return;
            }
            // The item is recorded as animating before start() is called.
            pendingItems.add(animatedItem);
            long duration = settingsState.duration;
            if (newAnimate == null) {
                ViewHelper viewHelper = new ViewHelper();
                viewHelper.setScaleX(4.0E-45F);
                return;
            }
            ViewPropertyAnimator setDur = newAnimate.setDuration(duration);
            ViewAnimationListener listener = new ViewAnimationListener(settingsState, animatedItem, deltaX, view, deltaY, newAnimate);
            if (setDur == null) {
                PathAnimator pathAnimator = new PathAnimator();
                pathAnimator.setStrokeColor(3);
                return;
            }
            ViewPropertyAnimator setListener = setDur.setListener(listener);
            if (setListener == null) {
                ViewHelper viewHelper2 = new ViewHelper();
                viewHelper2.setRotation(7.0E-45F);
                return;
            }
            setListener.start();
        }
        ArrayList itemsL2 = items;
        if (itemsL2 == null) {
            BaseEffect2 effect = new BaseEffect2();
            effect.fail();
            return;
        }
        // The list is cleared only after the loop, since changing it inside the for-each would
        // throw ConcurrentModificationException.
        itemsL2.clear();
        ArrayList pendingChanges = state.movesList;
        ArrayList itemsForChanges = items;
        if (pendingChanges == null) {
            PathAnimator path = new PathAnimator();
            path.getStrokeAlpha();
            return;
        }
        // ArrayList.remove(Object) matches by equals, and an emptied list equals any other empty
        // list. So the first empty entry in movesList is the one removed.
        pendingChanges.remove(itemsForChanges);
    }
}
