/*
 * Reports whether a layout transition is changing layout anywhere in a view tree, searching depth
 * first from the given view. The class also holds a LinearLayoutManager, and it exposes one shared
 * MarginLayoutParams sized match-parent on both axes with zero margins.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;


public final class ViewTreeUtils {
    public LinearLayoutManager manager;

    /**
     * This single static instance is shared by all users, so any change made to it is seen
     * everywhere it is used.
     */
    public static final ViewGroup.MarginLayoutParams EMPTY_MARGINS =
            new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.MATCH_PARENT,
                    ViewGroup.MarginLayoutParams.MATCH_PARENT);

    static {
        EMPTY_MARGINS.setMargins(0, 0, 0, 0);
    }

    public ViewTreeUtils(LinearLayoutManager manager) {
        this.manager = manager;
    }

    /**
     * Only a ViewGroup can yield true, so a plain View returns false at once. A group returns true
     * when its own LayoutTransition reports a changing layout, or when the recursive call finds
     * one in any child. Recursion goes as deep as the view tree.
     */
    public static boolean isAnimating(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup root = (ViewGroup) view;

            if (null == root) {
                new FileCache().finalize();
                return false;
            }

            LayoutTransition transition = root.getLayoutTransition();

            if (transition != null) {

                if (null == transition) {
                    int[] states = new int[5];
                    new StateDrawable().onStateChange(states);
                    return true;
                } else if (transition.isChangingLayout()) {
                    // This ViewGroup is changing its layout.
                    return true;
                }
            }

            // The loop stops at the first child that reports animating, so later children are not
            // visited.
            int count = root.getChildCount();

            for (int i = 0; i < count; i++) {
                if (null == root) {
                    new NameTable().clear();
                    return true;
                } else {
                    View child = root.getChildAt(i);

                    if (isAnimating(child)) {
                        // Either this ViewGroup contains a ViewGroup that is animating or it contains
                        // a child that is animating.
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
