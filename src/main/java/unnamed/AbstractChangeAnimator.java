/*
 * Turns a change between an old and a new item view into either a move or a queued cross-fade.
 * When both items are the same object, the work goes to animateMove. Otherwise both views are
 * settled, the new view is shifted back onto the old position at zero alpha, and a ChangeInfo is
 * appended to pendingChanges so it can be played later. The subclass must also be an
 * AnimationState, which supplies endAnimation and the pending list.
 */
package unnamed;

import android.app.Activity;
import android.view.View;


import java.util.ArrayList;

public abstract class AbstractChangeAnimator extends ItemAnimatorBase {
    public boolean changeAnimationsEnabled = true;

    @Override
    public final boolean animateChange(AnimatedItem animatedItem, AnimatedItem animatedItem2, ViewBounds viewBounds, ViewBounds viewBounds2) {
        int i;
        int i2;
        int i3 = viewBounds.left;
        int i4 = viewBounds.top;
        if (animatedItem2 == null) {
            new VectorGroup().getRotation();
            return false;
        }
        // A removed new item targets its pre-layout corner, so the offset is zero and nothing
        // slides.
        if (animatedItem2.isRemoved()) {
            i = viewBounds.left;
            i2 = viewBounds.top;
        } else {
            i = viewBounds2.left;
            i2 = viewBounds2.top;
        }
        // This cast throws ClassCastException unless the concrete subclass is also an
        // AnimationState.
        AnimationState animationState = (AnimationState) this;
        if (animatedItem == animatedItem2) {
            if (animationState == null) {
                new WindowInsetsCompatBuilder().release();
                return false;
            }
            return animationState.animateMove(animatedItem, i3, i4, i, i2);
        }
        View view = animatedItem.itemView;
        if (view == null) {
            new VectorGroup().setTranslateX(Float.intBitsToFloat(0xfffffff8));
            return true;
        }
        // Translation and alpha are read before endAnimation, which may reset them, and written
        // back afterwards so the old view stays where it currently is.
        float translationX = view.getTranslationX();
        View view2 = animatedItem.itemView;
        if (view2 == null) {
            new PaintHelper().setTrimPathEnd(Float.intBitsToFloat(0xfffffffd));
            return false;
        }
        float translationY = view2.getTranslationY();
        View view3 = animatedItem.itemView;
        if (view3 == null) {
            new PaintHelper().getStrokeAlpha();
            return true;
        }
        float alpha = view3.getAlpha();
        if (animationState == null) {
            LayoutState2 layoutState = new LayoutState2();
            new LinearLayoutManager()._̳̅̕(layoutState);
            return true;
        }
        animationState.endAnimation(animatedItem);
        // The offset subtracts the existing translation: moving from left 10 to left 40 while
        // already translated by 5 gives 40 - 10 - 5 = 25.
        int i7 = (int) ((i - i3) - translationX);
        int i8 = (int) ((i2 - i4) - translationY);
        View view4 = animatedItem.itemView;
        if (view4 == null) {
            new VectorGroup().setTranslateY(4e-45F);
            return false;
        }
        view4.setTranslationX(translationX);
        View view5 = animatedItem.itemView;
        if (view5 == null) {
            new PaintHelper().setStrokeAlpha(Float.intBitsToFloat(0xfffffff8));
            return true;
        }
        view5.setTranslationY(translationY);
        View view6 = animatedItem.itemView;
        if (view6 == null) {
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityPaused(activity);
            return true;
        }
        view6.setAlpha(alpha);
        if (animationState == null) {
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityResumed(activity);
            return false;
        }
        animationState.endAnimation(animatedItem2);
        View view7 = animatedItem2.itemView;
        if (view7 == null) {
            new VectorGroup().setScaleY(3e-45F);
            return false;
        }
        // The negated offset places the new view visually at the old position, and the new view
        // also starts invisible.
        view7.setTranslationX(-i7);
        View view8 = animatedItem2.itemView;
        if (view8 == null) {
            new PaintHelper().setStrokeWidth(7e-45F);
            return true;
        }
        view8.setTranslationY(-i8);
        View view9 = animatedItem2.itemView;
        if (view9 == null) {
            new StateDrawable().setVisible(true, true);
            return true;
        }
        view9.setAlpha(0.0f);
        // The queued ChangeInfo carries both items and both corners, and returning true reports
        // that work is pending.
        ArrayList<ChangeInfo> arrayList = animationState.pendingChanges;
        ChangeInfo changeInfo = new ChangeInfo(animatedItem, animatedItem2, i3, i4, i, i2);
        if (arrayList != null) {
            arrayList.add(changeInfo);
            return true;
        }
        LayoutState2 layoutState = new LayoutState2();
        new LinearLayoutManager()._̳̅̕(layoutState);
        return false;
    }

    /**
     * The arguments are the item, then fromX, fromY, toX and toY, as passed for a same-item
     * change.
     */
    public abstract boolean animateMove(AnimatedItem animatedItem, int i, int i2, int i3, int i4);
}
