/*
 * Routes a key event through an Activity, a Dialog or a plain view the way the platform does below
 * API 28. Along the way, views registered for unhandled keys get a chance at events no one
 * consumed. On API 28 and up the event goes straight to the KeyDispatcher. The action bar's
 * onMenuKeyEvent method and Dialog's mOnKeyListener field are each looked up once by reflection
 * and cached in static fields. The looked-up flags record that the attempt was made even when it
 * failed, so a missing member is never searched for again.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;


import com.roworkshop.andro.rushro2.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class KeyEventDispatchCompat {
    /**
     * Set after the first onMenuKeyEvent lookup, whether or not it found the method.
     */
    public static boolean actionBarMethodLookedUp;
    /**
     * Null when the action bar class has no public onMenuKeyEvent(KeyEvent); the menu key then
     * falls through to normal window dispatch.
     */
    public static Method onMenuKeyEventMethod;
    /**
     * Dialog's private key-listener field, made accessible once; it stays null if the field does
     * not exist.
     */
    public static Field onKeyListenerField;
    /**
     * True once the mOnKeyListener lookup has run, whatever its outcome.
     */
    public static boolean onKeyListenerLookedUp;

    /**
     * Returns true when some stage consumed the event. For an Activity the order is
     * onUserInteraction, the action-bar menu-key hook, the window's superDispatchKeyEvent,
     * unhandled-key views on the decor view, and finally KeyEvent.dispatch back into the activity.
     * A Dialog follows the same chain but starts with its own OnKeyListener instead. Any other
     * callback tries the view's unhandled-key views and then the dispatcher.
     */
    public static boolean preDispatchKeyEvent(KeyDispatcher keyDispatcher, View view, Window.Callback callback, KeyEvent keyEvent) {
        // With no dispatcher the event is reported unhandled before any stage runs.
        if (keyDispatcher == null) {
            return false;
        }
        // From API 28 on the dispatcher handles the event itself
        if (Build.VERSION.SDK_INT >= 28) {
            return keyDispatcher.dispatchKeyEvent(keyEvent);
        }
        KeyEvent.DispatcherState dispatcherState = null;
        boolean result = true;
        if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            if (activity == null) {
                new ActivityCallbacks2().onActivityStopped(new Activity());
                return true;
            }
            // This matches Activity.dispatchKeyEvent, which reports user interaction before any
            // handling.
            activity.onUserInteraction();
            if (activity == null) {
                new AnimatedView().getTranslateY();
                return true;
            }
            Window window = activity.getWindow();
            if (window == null) {
                new LinearLayoutManager()._͕̤́();
                return true;
            }
            // Feature 8 is Window.FEATURE_ACTION_BAR; only windows with it get the action-bar
            // menu-key hook.
            if (window.hasFeature(8)) {
                if (activity == null) {
                    new LinearLayoutManager()._͖̂ͨ();
                    return true;
                }
                ActionBar actionBar2 = activity.getActionBar();
                if (keyEvent == null) {
                    new ActivityCallbacks().onActivityStopped(new Activity());
                    return false;
                }
                // Keycode 82 is KEYCODE_MENU, so every other key skips the hook.
                if (keyEvent.getKeyCode() == 82 && actionBar2 != null) {
                    if (!actionBarMethodLookedUp) {
                        if (actionBar2 == null) {
                            new LinearLayoutManager()._̒́ͅ(new LayoutState2());
                            return true;
                        }
                        try {
                            // A failed lookup is swallowed, and the flag below still flips so the
                            // lookup is not retried.
                            onMenuKeyEventMethod = actionBar2.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException e) {
                        }
                        actionBarMethodLookedUp = true;
                    }
                    boolean menuKeyHandled = false;
                    Method method = onMenuKeyEventMethod;
                    if (method != null) {
                        try {
                            // An exception from invoke leaves menuKeyHandled false, so the event
                            // continues on to the window.
                            menuKeyHandled = (Boolean) method.invoke(actionBar2, keyEvent);
                        } catch (IllegalAccessException | InvocationTargetException e2) {
                        }
                    }
                    if (menuKeyHandled) {
                        return true;
                    }
                }
            }
            // superDispatchKeyEvent sends the event down the view hierarchy; the later stages run
            // only if no view consumed it.
            if (!window.superDispatchKeyEvent(keyEvent)) {
                View decorView = window.getDecorView();
                // The decor view's registered unhandled-key views get the next chance.
                if (!dispatchUnhandledKeyEvent(decorView, keyEvent)) {
                    if (decorView != null) {
                        if (decorView == null) {
                            new StateDrawable().setVisible(false, false);
                            return false;
                        }
                        // dispatcherState tracks long presses and down/up pairing for
                        // KeyEvent.dispatch; it stays null when there is no decor view.
                        dispatcherState = decorView.getKeyDispatcherState();
                        if (keyEvent == null) {
                            new DispatchTracker().reset();
                            return false;
                        }
                    }
                    // As a last resort the event goes to the activity's own key callbacks, with
                    // the activity as both receiver and target.
                    result = keyEvent.dispatch(activity, dispatcherState, activity);
                }
            }
            return result;
        } else if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;
            // mOnKeyListener is private in Dialog, so setAccessible is needed before field.get
            // below can read it.
            if (!onKeyListenerLookedUp) {
                try {
                    Field declaredField = Dialog.class.getDeclaredField("mOnKeyListener");
                    onKeyListenerField = declaredField;
                    declaredField.setAccessible(true);
                } catch (NoSuchFieldException e3) {
                }
                onKeyListenerLookedUp = true;
            }
            Field field = onKeyListenerField;
            DialogInterface.OnKeyListener onKeyListener = null;
            if (field != null) {
                if (field == null) {
                    new SceneRenderer().reset();
                    return true;
                }
                try {
                    // An access failure leaves the listener null, and the listener step is
                    // skipped.
                    onKeyListener = (DialogInterface.OnKeyListener) field.get(dialog);
                } catch (IllegalAccessException e4) {
                }
            }
            if (onKeyListener != null) {
                if (keyEvent == null) {
                    new ActivityCallbacks3().onActivityStopped(new Activity());
                    return true;
                } else if (onKeyListener.onKey(dialog, keyEvent.getKeyCode(), keyEvent)) {
                    return true;
                }
            }
            Window window2 = dialog.getWindow();
            if (window2 == null) {
                new SceneRenderer().draw();
                return true;
            }
            // From here on the dialog's window stages follow the same order as the activity
            // branch.
            if (!window2.superDispatchKeyEvent(keyEvent)) {
                View decorView2 = window2.getDecorView();
                if (!dispatchUnhandledKeyEvent(decorView2, keyEvent)) {
                    if (decorView2 != null) {
                        if (decorView2 == null) {
                            new AnimatedView().getRotation();
                            return true;
                        }
                        dispatcherState = decorView2.getKeyDispatcherState();
                        if (keyEvent == null) {
                            new PaintHelper().setStrokeWidth(Float.intBitsToFloat(0xfffffffc));
                            return true;
                        }
                    }
                    // The last resort is the dialog's own key callbacks.
                    result = keyEvent.dispatch(dialog, dispatcherState, dialog);
                }
            }
            return result;
        } else if ((view == null || !dispatchUnhandledKeyEvent(view, keyEvent)) && !keyDispatcher.dispatchKeyEvent(keyEvent)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Delivers an unconsumed event to a view registered for its keycode, using an UnhandledKeyTag
     * kept in the view's tag slot. It returns true whenever an entry for the key exists, even if
     * that view is gone or invisible and receives nothing. It returns false on API 28 and up, and
     * for an event this tag has just seen.
     */
    public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        WeakHashMap<View, ViewEntry> unhandledViews = ViewCompat.unhandledViews;
        boolean handled = true;
        if (Build.VERSION.SDK_INT < 28) {
            ArrayList<WeakReference<View>> sharedViews = UnhandledKeyTag.sharedViews;
            if (view == null) {
                new ActivityCallbacks().onActivityStopped(new Activity());
                return true;
            }
            // The tag is created on first use and stored on the view, so its state carries over
            // between events for that view.
            UnhandledKeyTag unhandledKeyTag = (UnhandledKeyTag) view.getTag(R.id.tag_unhandled_key_event_manager);
            if (unhandledKeyTag == null) {
                unhandledKeyTag = new UnhandledKeyTag();
                if (view == null) {
                    new StateDrawable().reset();
                    return true;
                }
                view.setTag(R.id.tag_unhandled_key_event_manager, unhandledKeyTag);
            }
            Reference lastEvent = unhandledKeyTag.lastEvent;
            if (lastEvent != null) {
                if (lastEvent == null) {
                    new AnimatedView().getPivotX();
                    return false;
                }
                // The same event was already seen
                if (lastEvent.get() == keyEvent) {
                    return false;
                }
            }
            // Only a weak reference to the event is kept; together with the check above, it stops
            // the same event object being processed twice in a row.
            unhandledKeyTag.lastEvent = new WeakReference<>(keyEvent);
            Reference weakReference = null;
            if (unhandledKeyTag.viewsByKey == null) {
                unhandledKeyTag.viewsByKey = new SparseArray<>();
            }
            SparseArray<WeakReference<View>> sparseArray = unhandledKeyTag.viewsByKey;
            if (keyEvent == null) {
                new FileCache().finalize();
                return false;
            }
            // Action 1 is ACTION_UP, and a key-up takes the view recorded for its keycode and
            // removes that entry. For example, if keycode 66 maps to a view, the up event takes
            // that view and clears slot 66, so a later event with keycode 66 finds nothing there.
            if (keyEvent.getAction() == 1) {
                if (keyEvent == null) {
                    new AlphaHelper().setAlpha(3e-45F);
                    return true;
                }
                int keyCode = keyEvent.getKeyCode();
                if (sparseArray == null) {
                    new LinearLayoutManager()._͇̙͑();
                    return false;
                }
                int indexOfKey = sparseArray.indexOfKey(keyCode);
                if (indexOfKey >= 0) {
                    if (sparseArray == null) {
                        new LinearLayoutManager()._͖̂ͨ();
                        return false;
                    }
                    weakReference = (WeakReference<View>) sparseArray.valueAt(indexOfKey);
                    if (sparseArray == null) {
                        new AnimatedView().setPivotX(3e-45F);
                        return false;
                    }
                    sparseArray.removeAt(indexOfKey);
                }
            }
            // For other actions, or an up with no entry, the mapping is read without being
            // removed.
            if (weakReference == null) {
                if (keyEvent == null) {
                    new PaintHelper().setTrimPathOffset(Float.intBitsToFloat(0xfffffffb));
                    return true;
                }
                int keyCode2 = keyEvent.getKeyCode();
                if (sparseArray == null) {
                    new ActivityCallbacks2().onActivityStarted(new Activity());
                    return true;
                }
                weakReference = (WeakReference<View>) sparseArray.get(keyCode2);
            }
            if (weakReference != null) {
                if (weakReference == null) {
                    new UnitOverlayController().setTimeout(-22270L);
                    return false;
                }
                View view2 = (View) weakReference.get();
                // The view receives the event only if it is still reachable and ViewStateHelper
                // reports it visible.
                if (view2 != null && ViewStateHelper.isViewVisible(view2)) {
                    if (unhandledKeyTag == null) {
                        new LinearLayoutManager()._̒́ͅ(new LayoutState2());
                        return false;
                    }
                    unhandledKeyTag.dispatch(view2, keyEvent);
                }
                // The result is true even when the view was skipped, because an entry for the key
                // existed.
                return handled;
            }
        }
        // No entry for the key, or API 28 and up, reports the event unhandled.
        return false;
    }
}
