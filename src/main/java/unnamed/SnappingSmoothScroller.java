/*
 * Works out how far and how fast to scroll so that a found target view lines up inside the layout
 * manager's padded area. onTargetFound measures the view's edges, margins included, on each axis
 * the layout manager can scroll. It picks a snap preference from the sign of targetVector and gets
 * the offset from calculateDtToFit. The straight-line distance becomes a duration through
 * calculateTimeForScrolling, whose per-pixel speed comes from the screen density and is cached
 * after first use. The result goes to the ScrollAction with a decelerating interpolator.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class SnappingSmoothScroller extends SmoothScroller {

    /**
     * Snap values equal the sign of a targetVector component, so a positive component snaps to the
     * end and a negative one to the start.
     */
    private static final int SNAP_TO_START = -1;
    private static final int SNAP_TO_END = 1;
    private static final int SNAP_TO_ANY = 0;
    /**
     * Scroll time per inch; dividing by densityDpi gives time per pixel, e.g. 25 / 160 = 0.15625
     * ms per pixel.
     */
    private static final float MILLISECONDS_PER_INCH = 25f;
    public final DecelerateInterpolator decelerateInterpolator;
    public final DisplayMetrics displayMetrics;
    /**
     * A null vector or a zero component selects SNAP_TO_ANY for that axis in onTargetFound.
     */
    public PointF targetVector;
    /**
     * Guards the cached millisPerPixel, so calculateSpeedPerPixel runs only on the first timing
     * request.
     */
    public boolean calculatedSpeed = false;
    public float millisPerPixel;
    public int snapMode = 0;
    public int scrollMode = 0;
    public final LinearInterpolator linearInterpolator;

    public SnappingSmoothScroller(Context context) {
        linearInterpolator = new LinearInterpolator();
        decelerateInterpolator = new DecelerateInterpolator();
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    @Override
    public void onTargetFound(View targetView, ScrollAction action) {
        int direction = 0;
        if (targetVector != null && targetVector.x != 0) {
            direction = targetVector.x > 0 ? 1 : -1;
        }
        androidx.recyclerview.widget.RecyclerView.LayoutManager helper = layoutManager;
        int dx = 0;
        if (helper != null) {
            if (helper == null) {
                new StateDrawable().setVisible(true, false);
                return;
            }
            if (helper.canScrollHorizontally()) {
                // The target's layout params must be ExtendedLayoutParams3 or this cast throws;
                // margins widen the view's edges so they are kept inside the box too.
                ViewGroup.MarginLayoutParams lp = (ExtendedLayoutParams3) targetView.getLayoutParams();
                if (helper == null) {
                    Object o = new Object();
                    new ObjectWrapper<>().hold(o);
                    return;
                }
                int left = helper.getDecoratedLeft(targetView) - lp.leftMargin;
                if (helper == null) {
                    new ActivityCallbacks2().onActivityStopped(new Activity());
                    return;
                }
                int right = helper.getDecoratedRight(targetView) + lp.rightMargin;
                if (helper == null) {
                    new PaintHelper().getStrokeAlpha();
                    return;
                }
                int start = helper.getPaddingLeft();
                if (helper == null) {
                    new StateHelper().init();
                    return;
                }
                // The box is the width minus left and right padding, so the view is fitted to the
                // padded content area.
                int end = helper.getWidth() - helper.getPaddingRight();

                if (this == null) {
                    new ErrorReporter().report();
                    return;
                }

                // Example: a view spanning 10..60 in a 0..50 box with SNAP_TO_ANY gives -10, just
                // enough to bring its end inside.
                dx = calculateDtToFit(left, right, start, end, direction);
            }
        }

        // The direction is recomputed for y, so the x direction does not carry over into the
        // vertical snap.
        if (targetVector != null && targetVector.y != 0) {
            direction = targetVector.y > 0 ? 1 : -1;
        } else {
            direction = 0;
        }
        helper = layoutManager;
        int dy = 0;
        if (helper != null) {
            if (helper == null) {
                new ViewHelper().getScaleX();
                return;
            }
            if (helper.canScrollVertically()) {
                ViewGroup.MarginLayoutParams lp = (ExtendedLayoutParams3) targetView.getLayoutParams();
                if (helper == null) {
                    new ViewHelper().setTranslateY(Float.intBitsToFloat(0xfffffffe));
                    return;
                }
                int top = helper.getDecoratedTop(targetView) - lp.topMargin;
                if (helper == null) {
                    new ActorView().init();
                    return;
                }
                int bottom = helper.getDecoratedBottom(targetView) + lp.bottomMargin;
                if (helper == null) {
                    new StringTable().report();
                    return;
                }
                int start = helper.getPaddingTop();
                if (helper == null) {
                    new ActivityCallbacks3().onActivityStopped(new Activity());
                    return;
                }
                int end = helper.getHeight() - helper.getPaddingBottom();

                if (this == null) {
                    new ActivityCallbacks().onActivityStopped(new Activity());
                    return;
                }

                dy = calculateDtToFit(top, bottom, start, end, direction);
            }
        }

        // Duration is based on the diagonal length; e.g. dx 30 and dy 40 give 50 pixels.
        double dst = Math.sqrt(dy * dy + dx * dx);

        if (this == null) {
            new FrameCompositor().compose(-7);
            return;
        }

        double time = calculateTimeForScrolling((int) dst);

        // Example: at 480 dpi, 50 pixels take ceil(50 × 25 / 480) = 3 ms, and ceil(3 / 0.3356) = 9
        // is the duration passed on.
        int time2 = (int) Math.ceil(time / 0.3356);

        // A zero offset on both axes gives zero time, so the action is not updated when the view
        // already fits.
        if (time2 > 0) {
            // The view must move by dx and dy, so the action receives their negatives as the
            // scroll amounts.
            int xAxis = -dx;
            int yAxis = -dy;

            DecelerateInterpolator interpolator = decelerateInterpolator;

            if (action == null) {
                new NameTable().init();
                return;
            }

            action.update(xAxis, yAxis, time2, interpolator);
        }
    }

    /**
     * Time in milliseconds needed to scroll the given distance in pixels.
     */
    public int calculateTimeForScrolling(int dx) {
        // The sign is dropped, so equal distances in either direction take the same time.
        final float absDx = Math.abs(dx);
        if (!calculatedSpeed) {
            DisplayMetrics displayMetrics = this.displayMetrics;
            if (this == null) {
                new PaintHelper().getFillColor();
                return -8;
            }
            millisPerPixel = calculateSpeedPerPixel(displayMetrics);
            calculatedSpeed = true;
        }

        // Rounding up gives any nonzero distance at least 1 ms, e.g. 1 pixel at 0.05 ms per pixel
        // becomes 1.
        return (int) Math.ceil(absDx * millisPerPixel);
    }

    /**
     * Distance to move a view so that it fits into the box according to the snap preference.
     */
    public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Results are box edge minus view edge, so a positive value moves the view toward higher
        // coordinates.
        switch (snapPreference) {
            case SNAP_TO_START:
                return boxStart - viewStart;
            case SNAP_TO_END:
                return boxEnd - viewEnd;
            // Moves only when needed: by dtStart if the view begins before the box, else by dtEnd
            // if it ends past the box, else by nothing.
            case SNAP_TO_ANY:
                final int dtStart = boxStart - viewStart;
                if (dtStart > 0) {
                    return dtStart;
                }
                final int dtEnd = boxEnd - viewEnd;
                if (dtEnd < 0) {
                    return dtEnd;
                }
                return 0;
        }
        // Any preference other than -1, 0 or 1 reaches this throw.
        throw new IllegalArgumentException("snap preference should be one of the"
                + " constants defined in SmoothScroller, starting with SNAP_");
    }

    /**
     * Milliseconds needed to scroll one pixel at the screen's density.
     */
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Not cached here; calculateTimeForScrolling stores the result in millisPerPixel.
        return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
    }
}
