/*
 * Static helpers that pass each call unchanged to the matching View or ViewTreeObserver method.
 * There are no API-level checks or fallbacks, so the platform must provide every method called.
 * None of them add behaviour, so they can be swapped for direct calls without changing results.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityNodeProvider;

    public final class ViewCompatWrapper {

        public static ViewParent getParentForAccessibility(View view) {

            return view.getParentForAccessibility();
        }

        public static int getWindowSystemUiVisibility(View view) {

            return view.getWindowSystemUiVisibility();
        }

        /**
         * The platform counts transient state, so each call with true needs a matching call with
         * false before the state clears.
         */
        public static void setHasTransientState(View view,boolean hasTransientState) {

            view.setHasTransientState(hasTransientState);
        }

        public static void setBackground(View view,Drawable drawable) {

            view.setBackground(drawable);
        }

        public static int getImportantForAccessibility(View view) {

            return view.getImportantForAccessibility();
        }

        public static int getMinimumWidth(View view) {

            return view.getMinimumWidth();
        }

        public static boolean performAccessibilityAction(View view,int action,Bundle bundle) {

            return view.performAccessibilityAction(action,bundle);
        }

        /**
         * Redraws only the given rectangle, on the next animation frame.
         */
        public static void postInvalidateOnAnimation(View view,int left,int top,int right,int bottom) {

            view.postInvalidateOnAnimation(left,top,right,bottom);
        }

        public static void requestFitSystemWindows(View view) {

            view.requestFitSystemWindows();
        }

        public static boolean getFitsSystemWindows(View view) {

            return view.getFitsSystemWindows();
        }

        public static void setImportantForAccessibility(View view,int mode) {

            view.setImportantForAccessibility(mode);
        }

        /**
         * The runnable runs on the UI thread at the next animation frame.
         */
        public static void postOnAnimation(View view,Runnable runnable) {

            view.postOnAnimation(runnable);
        }

        public static void postOnAnimationDelayed(View view,Runnable runnable,long time) {

            // time is a delay in milliseconds, counted before the frame at which the runnable
            // runs.
            view.postOnAnimationDelayed(runnable,time);
        }

        public static boolean hasOverlappingRendering(View view) {

            return view.hasOverlappingRendering();
        }

        public static AccessibilityNodeProvider getAccessibilityNodeProvider(View view) {

            // Returns null when the view supplies no custom accessibility provider.
            return view.getAccessibilityNodeProvider();
        }

        public static boolean hasTransientState(View view) {

            return view.hasTransientState();
        }

        public static int getMinimumHeight(View view) {

            return view.getMinimumHeight();
        }

        /**
         * Redraws the whole view on the next animation frame.
         */
        public static void postInvalidateOnAnimation(View view) {

            view.postInvalidateOnAnimation();
        }

        /**
         * Must be given the same listener instance that was added; another instance removes
         * nothing.
         */
        public static void removeOnGlobalLayoutListener(ViewTreeObserver viewTree,ViewTreeObserver.OnGlobalLayoutListener listener) {

            viewTree.removeOnGlobalLayoutListener(listener);
        }
    }
