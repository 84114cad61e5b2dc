/*
 * Measures the owner widget's view with no size limits and stores its measured width and height in
 * the widget's size as a new IntPoint. The view field is read again before each use, and if it is
 * null at any of those reads the method returns and size keeps its old value.
 */
package unnamed;

import android.view.View;

public final class ViewSizeMeasurer implements Runnable {
    public final Widget owner;

    public ViewSizeMeasurer(Widget owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        View view2 = owner.view;
        if (view2 == null) {
            return;
        }

        // UNSPECIFIED for both sides lets the view report its own preferred size, unbounded by any
        // parent.
        view2.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Widget w = owner;
        view2 = owner.view;

        if (view2 == null) {
            return;
        }

        int width = view2.getMeasuredWidth();
        View view3 = owner.view;

        if (view3 == null) {
            return;
        }

        int height = view3.getMeasuredHeight();

        w.size = new IntPoint(width, height);
    }
}
