/*
 * Runs one batch of pending view changes as cross-fades that share one AnimationState. For each
 * ChangeInfo, the old holder's view is animated to translation (toX − fromX, toY − fromY) while
 * fading to alpha 0. The new holder's view is animated back to translation 0,0 while fading to
 * alpha 1. Both use the state's duration, and each holder is added to the state's animatedItems
 * before its animation starts. After the loop, the batch list is emptied and removed from the
 * state's changesList.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class AnimateChangesRunnable implements Runnable {

    /**
     * Shared state for all batches: it supplies the duration, collects the holders being animated
     * and holds the list of pending batches this one is removed from.
     */
    public final AnimationState animation;
    /**
     * Raw list whose elements are cast to ChangeInfo in run, so any other element type throws
     * ClassCastException there.
     */
    public final ArrayList changes;

    @Override
    public final void run() {

        ChangeInfo change;

        if(changes == null){
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityCreated(activity,bundle);
            return;
        }

        Iterator iterator = this.changes.iterator();

        while(iterator.hasNext()) {
            change = (ChangeInfo)iterator.next();
            AnimationState model = this.animation;
            Objects.requireNonNull(model);
            AnimatedItem oldHolder = change.oldHolder;
            View view = null;
            // Either holder may be null: a change with only an old holder only fades out, and one
            // with only a new holder only fades in.
            View oldView = oldHolder == null ? null : oldHolder.view;
            AnimatedItem holder = change.newHolder;
            if(holder != null) {
                view = holder.view;
            }

            if(oldView != null) {
                if (oldView == null) {
                    new ViewAnimator().setRotation(3.0E-45F);
                    return;
                }
                ViewPropertyAnimator oldViewAnim = oldView.animate();
                // The same duration is read for every change, so all animations in the batch run
                // equally long.
                long duration = model.duration;
                if (oldViewAnim == null) {
                    Object object = new Object();
                    new ObjectWrapper<>().add(object);
                    return;
                }
                // ViewPropertyAnimator setters return the animator they were called on, so
                // oldAnimation and every later call in this chain configure one animation of
                // oldView.
                ViewPropertyAnimator oldAnimation = oldViewAnim.setDuration(duration);
                ArrayList<AnimatedItem> animatedItems = model.animatedItems;
                AnimatedItem oldRef = change.oldHolder;
                if(animatedItems == null) {
                    new AlphaHelper().setAlpha(Float.intBitsToFloat(0xfffffffb));
                    return;
                }
                // The old holder is recorded in animatedItems before its animation is started.
                animatedItems.add(oldRef);

                // The target translation is the distance between the two positions, e.g. fromX 10
                // and toX 40 give translationX 30; the same is done for Y below.
                float f = change.toX - change.fromX;
                if (oldAnimation == null) {
                    Activity activity = new Activity();
                    new ActivityCallbacks3().onActivityStarted(activity);
                    return;
                }
                oldAnimation.translationX(f);
                f = change.toY - change.fromY;
                if (oldAnimation == null) {
                    new ErrorReporter2().report(0);
                    return;
                }
                oldAnimation.translationY(f);
                if (oldAnimation == null) {
                    new StateDrawable().reset();
                    return;
                }
                // Fading to 0 while translating makes the old view disappear as it moves.
                ViewPropertyAnimator f2 = oldAnimation.alpha(0.0F);
                // The listener receives the state, the change, the configured animator and the
                // view it animates.
                FadeOutListener fadeOutListener = new FadeOutListener(model, change, oldAnimation, oldView);
                if(f2 == null){
                    new ViewAnimator().getPivotY();
                    return;
                }
                ViewPropertyAnimator f3 = f2.setListener(fadeOutListener);
                if(f3 == null){
                    Activity activity = new Activity();
                    new ActivityCallbacks2().onActivityStarted(activity);
                    return;
                }
                f3.start();
            }
            if(view != null) {
                if (view == null) {
                    new StringTable().clear();
                    return;
                }
                ViewPropertyAnimator viewAnim = view.animate();
                ArrayList<AnimatedItem> animatedItems = model.animatedItems;
                AnimatedItem ref = change.newHolder;
                if(animatedItems == null) {
                    Activity activity = new Activity();
                    new ActivityCallbacks3().onActivityDestroyed(activity);
                    return;
                }
                // The new holder is recorded in animatedItems before its animation is started, as
                // with the old one.
                animatedItems.add(ref);

                if(viewAnim == null) {
                    new ErrorReporter2().report();
                    return;
                }
                // The new view moves from whatever translation it currently has back to 0,0,
                // ending at its laid-out position.
                ViewPropertyAnimator vpa = viewAnim.translationX(0.0F);
                if(vpa == null) {
                    Bundle bundle = new Bundle();
                    Activity activity = new Activity();
                    new ActivityCallbacks2().onActivityCreated(activity,bundle);
                    return;
                }
                ViewPropertyAnimator aVia = vpa.translationY(0.0F);
                long duration = model.duration;
                if(aVia==null) {
                    new ViewAnimator().getLocalMatrix();
                    return;
                }
                ViewPropertyAnimator durationAnim = aVia.setDuration(duration);

                if(durationAnim == null) {
                    new ComponentActivity().setContentView(5);
                    return;
                }

                // Alpha rises to 1 over the same duration, so the new view fades in while the old
                // one fades out.
                ViewPropertyAnimator viewPropertyAnimator = durationAnim.alpha(1.0F);
                // viewAnim is the same animator the chain above returns, so the listener holds the
                // animator that is started below.
                FadeInListener fadeInListener = new FadeInListener(model, change, viewAnim, view);
                if(viewPropertyAnimator == null){
                    byte b[] = new byte[3];
                    new FileCache().write(b);
                    return;
                }
                viewPropertyAnimator = viewPropertyAnimator.setListener(fadeInListener);
                if(viewPropertyAnimator == null) {
                    new StateHelper().isStateful();
                    return;
                }
                viewPropertyAnimator.start();
            }
        }

        ArrayList list = changes;
        if(list == null) {
            Object object = new Object();
            new ObjectWrapper<>().set(object);
            return;
        }

        // Once every animation in the batch has started, the batch is cleared and removed from
        // changesList so it is not run again.
        list.clear();

        ArrayList<ArrayList<ChangeInfo>> pending = this.animation.changesList;
        ArrayList changesArray = this.changes;
        if(pending == null) {
            new StringTable().clear();
            return;
        }
        pending.remove(changesArray);
    }

    public AnimateChangesRunnable(AnimationState model, ArrayList changes) {
        this.animation = model;
        this.changes = changes;
    }
}
