package unnamed;

import android.graphics.Paint;
import android.view.Display;
import android.view.View;

/** Static wrappers around {@link View} methods; an instance is a vector group (ViewAnimator). */
public final class ViewHelper extends ViewAnimator
{
    /** Calls {@link View#isPaddingRelative()} */
    public static boolean isPaddingRelative(View view) {
        return view.isPaddingRelative();
    }

    /** Calls {@link View#getPaddingStart()} */
    public static int getPaddingStart(View view) {
        return view.getPaddingStart();
    }

    /** Calls {@link View#getPaddingEnd()} */
    public static int getPaddingEnd(View view) {
        return view.getPaddingEnd();
    }

    /** Calls {@link View#setPaddingRelative(int, int, int, int)} */
    public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
        view.setPaddingRelative(start, top, end, bottom);
    }

    /** Calls {@link View#setLayerPaint(Paint)}. */
    public static void setLayerPaint(View view, Paint paint) {
        view.setLayerPaint(paint);
    }

    /** Returns {@link View#getLayoutDirection()}. */
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }

    /** Calls {@link View#setLayoutDirection(int)}. */
    public static void setLayoutDirection(View view, int direction) {
        view.setLayoutDirection(direction);
    }

    /** Returns {@link View#getLabelFor()}. */
    public static int getLabelFor(View view) {
        return view.getLabelFor();
    }

    /** Calls {@link View#setLabelFor(int)}. */
    public static void setLabelFor(View view, int labeledId) {
        view.setLabelFor(labeledId);
    }

    /** Calls {@link View#getDisplay()}. */
    public static Display getDisplay(View view) {
        return view.getDisplay();
    }

    /** Calls {@link View#generateViewId()} */
    public static int generateViewId() {
        return View.generateViewId();
    }
}
