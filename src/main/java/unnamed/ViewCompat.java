/*
 * Static View helpers in four groups: reading window insets by reflection on the root view's
 * AttachInfo, wiring inset listeners through view tags, handing insets to a view or its subtree,
 * and accessibility delegates and events. The remaining methods are thin pass-throughs to View,
 * TooltipCompat or AndroidX ViewCompat. setWindowInsetsListener and dispatchInsets share state
 * through the listener stored under the animation-callback tag: dispatchInsets always reads it,
 * while setWindowInsetsListener reads it only when clearing.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.TooltipCompat;

import com.roworkshop.andro.rushro2.R;

import java.util.WeakHashMap;

public final class ViewCompat {
    /** Animators of the app's views, by view; weak keys let the views be collected. */
    public static final WeakHashMap<View, UnimplementedStub> viewMap = new WeakHashMap<>();
    /** Views that asked for the unhandled key events, by view. */
    public static final WeakHashMap<View, ViewEntry> unhandledViews = new WeakHashMap<>();

    // Reads the root window insets from the view's AttachInfo through reflection.
    @Nullable
    public static InsetsCompat getInsets(View view) {
        // result stays null unless reflection is available, the view is attached, and AttachInfo
        // and both Rects are present, so callers must expect null.
        InsetsCompat result = null;
        if (ViewReflection.available) {
            // A null view gets empty insets, but only when reflection is available; otherwise null
            // comes back.
            if (view == null) {
                return new InsetsCompat();
            }
            if (view.isAttachedToWindow()) {
                View rootView = view.getRootView();
                try {
                    // AttachInfo is read from the root view rather than from the view itself.
                    Object attachInfo = ViewReflection.attachInfoField.get(rootView);
                    if (attachInfo != null) {
                        Rect stableInsets = (Rect) ViewReflection.stableInsetsField.get(attachInfo);
                        Rect visibleInsets = (Rect) ViewReflection.visibleInsetsField.get(attachInfo);
                        if (stableInsets != null && visibleInsets != null) {
                            int sdk = Build.VERSION.SDK_INT;
                            SessionHolder builder;
                            // The builder follows the API level: one for 30 and up, one for 29,
                            // one for anything older.
                            if (sdk >= 30) {
                                builder = new InsetsBuilderApi30();
                            } else if (sdk >= 29) {
                                builder = new WindowInsetsCompatBuilder();
                            } else {
                                builder = new InsetsBuilderLegacy();
                            }
                            // Stable insets come from the stableInsets Rect and system window
                            // insets from the visible insets Rect.
                            builder.setStableInsets(EdgeInsets.fromRect(stableInsets));
                            builder.setSystemWindowInsets(EdgeInsets.fromRect(visibleInsets));
                            InsetsCompat insets = builder.build();
                            // The built insets are stored as their own root insets before the root
                            // view is handed over for its bounds.
                            insets.setRootWindowInsets(insets);
                            insets.copyRootViewBounds(view.getRootView());
                            result = insets;
                        }
                    }
                } catch (IllegalAccessException e) {
                    // Only IllegalAccessException is caught; it is logged as a warning under the
                    // WindowInsetsCompat tag and null is returned.
                    StringBuilder message = EnumLookupUtils.createBuilder("Failed to get insets from AttachInfo. ");
                    message.append(e.getMessage());
                    Log.w("WindowInsetsCompat", message.toString(), e);
                }
            }
        }
        return result;
    }

    /**
     * A non-null l is wrapped in an InsetsDispatcher and installed as the platform listener; a
     * null l restores the listener kept under the animation-callback tag, or clears it when that
     * tag is empty.
     */
    public static void setWindowInsetsListener(View view, @Nullable InsetsListener2 l) {
        if (view == null) {
            return;
        }

        // Below API 30, l is also stored under the apply-window-listener tag, and a null l clears
        // that tag.
        if (Build.VERSION.SDK_INT < 30) {
            view.setTag(R.id.tag_on_apply_window_listener, l);
        }

        if (l == null) {
            View.OnApplyWindowInsetsListener current = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
            view.setOnApplyWindowInsetsListener(current);
        } else {
            view.setOnApplyWindowInsetsListener(new InsetsDispatcher(view, l));
        }
    }

    /**
     * out receives the part of the insets the view consumes itself, and the result is what remains
     * for its children, wrapped for the view.
     */
    @NonNull
    public static InsetsCompat computeInsets(View view, InsetsCompat applied, @NonNull Rect out) {
        WindowInsets insets = applied.toWindowInsets();
        // Without a platform form there is nothing to split: out is emptied and applied comes back
        // unchanged.
        if (insets != null) {
            // A null view yields empty insets and leaves out untouched.
            if (view == null) {
                return new InsetsCompat();
            }
            return InsetsCompat.wrap(view.computeSystemWindowInsets(insets, out), view);
        } else {
            out.setEmpty();
            return applied;
        }
    }

    /**
     * Replays origin to the listener kept under the animation-callback tag and drops its result;
     * without a view or a stored listener nothing happens.
     */
    public static void dispatchInsets(@Nullable WindowInsets origin, View view) {
        if (view == null) {
            return;
        }
        View.OnApplyWindowInsetsListener current = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        if (current != null) current.onApplyWindowInsets(view, origin);
    }

    /**
     * Each method from here through getTransitionName calls the View method of the same name with
     * the same arguments, with no API level check.
     */
    public static boolean isImportantForAccessibility(@NonNull View view) {
        return view.isImportantForAccessibility();
    }

    public static float getElevation(@NonNull View view) {
        return view.getElevation();
    }

    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }

    public static void setBackgroundTintList(@NonNull View view, @Nullable ColorStateList tintList) {
        view.setBackgroundTintList(tintList);
    }

    @Nullable
    public static PorterDuff.Mode getBackgroundTintMode(@NonNull View view) {
        return view.getBackgroundTintMode();
    }

    @Nullable
    public static ColorStateList getBackgroundTintList(@NonNull View view) {
        return view.getBackgroundTintList();
    }

    public static void setBackgroundTintMode(@NonNull View view, @Nullable PorterDuff.Mode tintMode) {
        view.setBackgroundTintMode(tintMode);
    }

    public static boolean hasNestedScrollingParent(@NonNull View view) {
        return view.hasNestedScrollingParent();
    }

    public static boolean dispatchNestedFling(@NonNull View view, float velocityX, float velocityY, boolean consumed) {
        return view.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    public static boolean dispatchNestedPreFling(@NonNull View view, float velocityX, float velocityY) {
        return view.dispatchNestedPreFling(velocityX, velocityY);
    }

    public static boolean dispatchNestedPreScroll(@NonNull View view, int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
        return view.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    public static boolean startNestedScroll(@NonNull View view, int axes) {
        return view.startNestedScroll(axes);
    }

    public static void stopNestedScroll(@NonNull View view) {
        view.stopNestedScroll();
    }

    public static float getZ(@NonNull View view) {
        return view.getZ();
    }

    public static void setZ(@NonNull View view, float z) {
        view.setZ(z);
    }

    public static float getTranslationZ(@NonNull View view) {
        return view.getTranslationZ();
    }

    public static void setTranslationZ(@NonNull View view, float translationZ) {
        view.setTranslationZ(translationZ);
    }

    public static boolean dispatchNestedScroll(@NonNull View view, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow) {
        return view.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    public static boolean isNestedScrollingEnabled(@NonNull View view) {
        return view.isNestedScrollingEnabled();
    }

    public static void setNestedScrollingEnabled(@NonNull View view, boolean enabled) {
        view.setNestedScrollingEnabled(enabled);
    }

    public static void setTransitionName(@NonNull View view, @Nullable String transitionName) {
        view.setTransitionName(transitionName);
    }

    @Nullable
    public static String getTransitionName(@NonNull View view) {
        return view.getTransitionName();
    }

    /** Asks for the insets to be dispatched to the view again. */
    public static void requestApplyInsets(@NonNull View view) {
        view.requestApplyInsets();
    }

    /** Lets the view apply the insets itself; a change comes back as new insets. */
    public static InsetsCompat applyInsets(@NonNull View view, InsetsCompat insets) {
        WindowInsets platform = insets.toWindowInsets();
        // Insets without a platform form are returned as they are, and the view never sees them.
        if (platform != null) {
            WindowInsets result = view.onApplyWindowInsets(platform);
            // Compared with equals, so a view that hands back equal insets leaves the caller with
            // its original InsetsCompat.
            if (!result.equals(platform)) {
                return InsetsCompat.wrap(result, view);
            }
        }
        return insets;
    }

    /** Dispatches the insets to the view and its children; a change comes back as new insets. */
    public static InsetsCompat applyChildInsets(@NonNull View view, InsetsCompat insets) {
        WindowInsets platform = insets.toWindowInsets();
        if (platform != null) {
            // Works like applyInsets, except that dispatchApplyWindowInsets also passes the insets
            // down to the children.
            WindowInsets result = view.dispatchApplyWindowInsets(platform);
            if (!result.equals(platform)) {
                return InsetsCompat.wrap(result, view);
            }
        }
        return insets;
    }

    /**
     * The view's app delegate: its own, or one around the platform delegate; null for none. The
     * platform tells a view's delegate from API 29 on; before that none is known.
     */
    @Nullable
    public static BaseAccessibilityDelegate getAccessibilityDelegate(@NonNull View view) {
        View.AccessibilityDelegate delegate = Build.VERSION.SDK_INT >= 29 ? view.getAccessibilityDelegate() : null;
        if (delegate == null) {
            return null;
        }
        // A Bridge is the platform side of one of this app's delegates, so its owner is returned
        // instead of a second wrapper; any other platform delegate gets a new wrapper on every
        // call.
        if (delegate instanceof BaseAccessibilityDelegate.Bridge) {
            return ((BaseAccessibilityDelegate.Bridge) delegate).delegate;
        }
        return new BaseAccessibilityDelegate(delegate);
    }

    public static void setAccessibilityDelegate(@NonNull View view, @Nullable BaseAccessibilityDelegate delegate) {
        // The bridge installed here is what getAccessibilityDelegate unwraps; null removes the
        // platform delegate.
        view.setAccessibilityDelegate(delegate == null ? null : delegate.bridge);
    }

    /**
     * Tells the accessibility services that the view's content changed, with the given change
     * types; nothing is sent while they are off.
     */
    public static void notifyAccessibilityStateChanged(@NonNull View view, int changeTypes) {
        AccessibilityManager manager = (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager == null || !manager.isEnabled()) {
            return;
        }
        // sendAccessibilityEventUnchecked skips the view's own enabled check, which is why the
        // manager is checked first.
        AccessibilityEvent event = AccessibilityEvent.obtain();
        event.setEventType(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setContentChangeTypes(changeTypes);
        view.sendAccessibilityEventUnchecked(event);
    }

    public static void setTooltip(@NonNull View view, @Nullable CharSequence text) {
        TooltipCompat.setTooltipText(view, text);
    }

    /** Keeps the styled attributes that the view was built with, for the layout inspector. */
    public static void saveAttributes(@NonNull View view, Context context, int[] styleable, AttributeSet attrs, TypedArray values, int defStyleAttr) {
        // Named in full because this class shares the AndroidX class's simple name; defStyleRes is
        // always passed as 0.
        androidx.core.view.ViewCompat.saveAttributeDataForStyleable(view, context, styleable, attrs, values, defStyleAttr, 0);
    }
}
