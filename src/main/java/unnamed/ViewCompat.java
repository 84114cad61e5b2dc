package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.roworkshop.andro.rushro2.R;

public final class ViewCompat {
    // Reads the root window insets from the view's AttachInfo through reflection.
    @Nullable
    public static InsetsCompat getInsets(View view) {
        // Stays null when reflection is unavailable, the view is detached, AttachInfo or either
        // Rect is missing, or the field read fails. Only a null view gives an empty InsetsCompat
        // instead.
        InsetsCompat result = null;
        if (ViewReflection.available) {
            if (view == null) {
                return new InsetsCompat();
            }
            if (view.isAttachedToWindow()) {
                View rootView = view.getRootView();
                try {
                    Object attachInfo = ViewReflection.attachInfoField.get(rootView);
                    if (attachInfo != null) {
                        Rect stableInsets = (Rect) ViewReflection.stableInsetsField.get(attachInfo);
                        Rect visibleInsets = (Rect) ViewReflection.visibleInsetsField.get(attachInfo);
                        if (stableInsets != null && visibleInsets != null) {
                            int sdk = Build.VERSION.SDK_INT;
                            InsetsBuilder builder;
                            // The builder follows the running API level: 30 and up, 29, then
                            // everything older.
                            if (sdk >= 30) {
                                builder = new InsetsBuilderApi30();
                            } else if (sdk >= 29) {
                                builder = new InsetsBuilderApi29();
                            } else {
                                builder = new InsetsBuilderLegacy();
                            }
                            // Stable insets come from the stable Rect and system window insets
                            // from the visible Rect.
                            builder.setStableInsets(InsetsValue.of(stableInsets));
                            builder.setSystemWindowInsets(InsetsValue.of(visibleInsets));
                            InsetsCompat insets = builder.build();
                            // The result is set as its own root insets before the root view bounds
                            // are copied into it.
                            insets.setRootWindowInsets(insets);
                            insets.copyRootViewBounds(view.getRootView());
                            result = insets;
                        }
                    }
                } catch (IllegalAccessException e) {
                    // An access failure is only logged, and the caller gets null.
                    StringBuilder message = TextUtil.builder("Failed to get insets from AttachInfo. ");
                    message.append(e.getMessage());
                    Log.w("WindowInsetsCompat", message.toString(), e);
                }
            }
        }
        return result;
    }

    public static void setWindowInsetsListener(View view, @Nullable InsetsCallback l) {
        if (view == null) {
            return;
        }

        // Below API 30 the callback is also kept as a view tag, and a null callback clears that
        // tag.
        if (Build.VERSION.SDK_INT < 30) {
            view.setTag(R.id.tag_on_apply_window_listener, l);
        }

        // Clearing restores whatever listener is stored under the animation-callback tag. That tag
        // may itself be null, which removes any listener.
        if (l == null) {
            View.OnApplyWindowInsetsListener current = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
            view.setOnApplyWindowInsetsListener(current);
        } else {
            view.setOnApplyWindowInsetsListener(new InsetsDispatcher(view, l));
        }
    }

    @NonNull
    public static InsetsCompat computeInsets(View view, InsetsCompat applied, @NonNull Rect out) {
        // Without platform insets, out is emptied and applied comes back unchanged. A null view
        // with insets gives an empty InsetsCompat and leaves out as it was.
        WindowInsets insets = applied.toWindowInsets();
        if (insets != null) {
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
     * Hands origin to the listener kept under the animation-callback tag. Does nothing for a null
     * view or an empty tag.
     */
    public static void dispatchInsets(@Nullable WindowInsets origin, View view) {
        if (view == null) {
            return;
        }
        View.OnApplyWindowInsetsListener current = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        if (current != null) current.onApplyWindowInsets(view, origin);
    }

    /**
     * From here on each method forwards directly to the View method of the same name.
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
}
