/*
 * Wraps a platform accessibility action together with an id, an optional listener and an optional
 * class tag, and builds a fixed table of these wrappers when the class loads. The static block
 * creates one wrapper per action id. It reads each framework action constant only on API levels
 * that have it, and otherwise lets the constructor build an action from the id. Four wrappers are
 * kept in public fields. Equality, hashing and getActionId all go through the wrapped framework
 * action, not the stored id.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;


public final class AccessibilityActionCompat {
    public static final AccessibilityActionCompat ACTION_4096;
    public static final AccessibilityActionCompat ACTION_8192;
    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;
    public static final AccessibilityActionCompat ACTION_SCROLL_UP;
    /**
     * Framework action object, never null after construction, because a null argument is replaced
     * by a new AccessibilityAction built from id.
     */
    public final Object action;
    /**
     * Id given at construction; getActionId reads the id from action instead, and the two match
     * whenever action was built from this id.
     */
    public final int id;
    public final ViewListener listener;
    /**
     * Optional class tag paired with the action; null for most entries.
     */
    public final Class<? extends AbstractBase> viewClass;

    static {
        // Raw-typed null passed as the class tag for entries that take none.
        Class noArguments = null;
        // Ids 1 through 2097152 are successive powers of two, one bit each, and every one gets an
        // action built from its id because action is null.
        new AccessibilityActionCompat((Object) null, 1, (ViewListener) null, (Class<? extends AbstractBase>) null);
        new AccessibilityActionCompat((Object) null, 2, (ViewListener) null, (Class<? extends AbstractBase>) null);
        new AccessibilityActionCompat((Object) null, 4, (ViewListener) null, (Class<? extends AbstractBase>) null);
        new AccessibilityActionCompat((Object) null, 8, (ViewListener) null, (Class<? extends AbstractBase>) null);
        new AccessibilityActionCompat((Object) null, 16, (ViewListener) null, (Class<? extends AbstractBase>) null);
        new AccessibilityActionCompat((Object) null, 32, (ViewListener) null, (Class<? extends AbstractBase>) null);
        new AccessibilityActionCompat((Object) null, 64, (ViewListener) null, (Class<? extends AbstractBase>) null);
        new AccessibilityActionCompat((Object) null, 128, (ViewListener) null, (Class<? extends AbstractBase>) null);
        // Ids 256 and 512 share this tag, and 1024 and 2048 share ScrollAction below.
        Class<ActionTarget> actionTargetClass = ActionTarget.class;
        new AccessibilityActionCompat((Object) null, 256, (ViewListener) null, actionTargetClass);
        new AccessibilityActionCompat((Object) null, 512, (ViewListener) null, actionTargetClass);
        Class<ScrollAction> scrollActionClass = ScrollAction.class;
        new AccessibilityActionCompat((Object) null, 1024, (ViewListener) null, scrollActionClass);
        new AccessibilityActionCompat((Object) null, 2048, (ViewListener) null, scrollActionClass);
        // ACTION_4096 and ACTION_8192 are the only power-of-two entries kept in fields.
        ACTION_4096 = new AccessibilityActionCompat((Object) null, 4096, (ViewListener) null, (Class<? extends AbstractBase>) null);
        ACTION_8192 = new AccessibilityActionCompat((Object) null, 8192, (ViewListener) null, (Class<? extends AbstractBase>) null);
        new AccessibilityActionCompat((Object) null, 16384, (ViewListener) null, (Class<? extends AbstractBase>) null);
        new AccessibilityActionCompat((Object) null, 32768, (ViewListener) null, (Class<? extends AbstractBase>) null);
        new AccessibilityActionCompat((Object) null, 65536, (ViewListener) null, (Class<? extends AbstractBase>) null);
        new AccessibilityActionCompat((Object) null, 131072, (ViewListener) null, ActionSpec.class);
        new AccessibilityActionCompat((Object) null, 262144, (ViewListener) null, (Class<? extends AbstractBase>) null);
        new AccessibilityActionCompat((Object) null, 524288, (ViewListener) null, (Class<? extends AbstractBase>) null);
        new AccessibilityActionCompat((Object) null, 1048576, (ViewListener) null, (Class<? extends AbstractBase>) null);
        Class<MoveAction> moveActionClass = MoveAction.class;
        new AccessibilityActionCompat((Object) null, 2097152, (ViewListener) null, moveActionClass);
        Object showOnScreenAction = null;
        // The framework constant is read only when SDK_INT reaches the level checked. Below that
        // level null reaches the constructor, which builds an action with the same android.R.id
        // value. The same pattern repeats for each entry below, with levels from 23 to 30.
        if (Build.VERSION.SDK_INT >= 23) {
            showOnScreenAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN;
        }
        new AccessibilityActionCompat(showOnScreenAction, android.R.id.accessibilityActionShowOnScreen, (ViewListener) null, (Class<? extends AbstractBase>) null);
        Object scrollToPositionAction = null;
        if (Build.VERSION.SDK_INT >= 23) {
            scrollToPositionAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION;
        }
        ViewListener viewListener = null;
        // Scroll-to-position is the only API 23 entry given a class tag, ScrollToPositionAction.
        new AccessibilityActionCompat(scrollToPositionAction, android.R.id.accessibilityActionScrollToPosition, viewListener, ScrollToPositionAction.class);
        Object scrollUpAction = null;
        if (Build.VERSION.SDK_INT >= 23) {
            scrollUpAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP;
        }
        // ACTION_SCROLL_UP and ACTION_SCROLL_DOWN keep these API 23 gated wrappers; on older
        // devices their action is built from the android.R.id value.
        ACTION_SCROLL_UP = new AccessibilityActionCompat(scrollUpAction, android.R.id.accessibilityActionScrollUp, viewListener, noArguments);
        Object scrollLeftAction = null;
        if (Build.VERSION.SDK_INT >= 23) {
            scrollLeftAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT;
        }
        new AccessibilityActionCompat(scrollLeftAction, android.R.id.accessibilityActionScrollLeft, viewListener, noArguments);
        Object scrollDownAction = null;
        if (Build.VERSION.SDK_INT >= 23) {
            scrollDownAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN;
        }
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(scrollDownAction, android.R.id.accessibilityActionScrollDown, viewListener, noArguments);
        Object scrollRightAction = null;
        if (Build.VERSION.SDK_INT >= 23) {
            scrollRightAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT;
        }
        new AccessibilityActionCompat(scrollRightAction, android.R.id.accessibilityActionScrollRight, viewListener, noArguments);
        Object pageUpAction = null;
        // The page actions are gated at 29, higher than the scroll actions above.
        if (Build.VERSION.SDK_INT >= 29) {
            pageUpAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP;
        }
        new AccessibilityActionCompat(pageUpAction, android.R.id.accessibilityActionPageUp, viewListener, noArguments);
        Object pageDownAction = null;
        if (Build.VERSION.SDK_INT >= 29) {
            pageDownAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN;
        }
        new AccessibilityActionCompat(pageDownAction, android.R.id.accessibilityActionPageDown, viewListener, noArguments);
        Object pageLeftAction = null;
        if (Build.VERSION.SDK_INT >= 29) {
            pageLeftAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT;
        }
        new AccessibilityActionCompat(pageLeftAction, android.R.id.accessibilityActionPageLeft, viewListener, noArguments);
        Object pageRightAction = null;
        if (Build.VERSION.SDK_INT >= 29) {
            pageRightAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT;
        }
        new AccessibilityActionCompat(pageRightAction, android.R.id.accessibilityActionPageRight, viewListener, noArguments);
        Object contextClickAction = null;
        if (Build.VERSION.SDK_INT >= 23) {
            contextClickAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK;
        }
        new AccessibilityActionCompat(contextClickAction, android.R.id.accessibilityActionContextClick, viewListener, noArguments);
        Object setProgressAction = null;
        // Set-progress needs API 24 and is tagged with ProgressAction; move-window below needs 26
        // and is tagged with DefaultStatusInfo.
        if (Build.VERSION.SDK_INT >= 24) {
            setProgressAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS;
        }
        new AccessibilityActionCompat(setProgressAction, android.R.id.accessibilityActionSetProgress, viewListener, ProgressAction.class);
        Object moveWindowAction = null;
        if (Build.VERSION.SDK_INT >= 26) {
            moveWindowAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW;
        }
        new AccessibilityActionCompat(moveWindowAction, android.R.id.accessibilityActionMoveWindow, viewListener, DefaultStatusInfo.class);
        Object showTooltipAction = null;
        if (Build.VERSION.SDK_INT >= 28) {
            showTooltipAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP;
        }
        new AccessibilityActionCompat(showTooltipAction, android.R.id.accessibilityActionShowTooltip, viewListener, noArguments);
        Object hideTooltipAction = null;
        if (Build.VERSION.SDK_INT >= 28) {
            hideTooltipAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP;
        }
        new AccessibilityActionCompat(hideTooltipAction, android.R.id.accessibilityActionHideTooltip, viewListener, noArguments);
        Object pressAndHoldAction = null;
        // Press-and-hold and IME enter have the highest gate, API 30.
        if (Build.VERSION.SDK_INT >= 30) {
            pressAndHoldAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD;
        }
        new AccessibilityActionCompat(pressAndHoldAction, android.R.id.accessibilityActionPressAndHold, viewListener, noArguments);
        Object imeEnterAction = null;
        if (Build.VERSION.SDK_INT >= 30) {
            imeEnterAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER;
        }
        new AccessibilityActionCompat(imeEnterAction, android.R.id.accessibilityActionImeEnter, viewListener, noArguments);
    }

    /**
     * Precondition: action must be null or an AccessibilityNodeInfo.AccessibilityAction, because
     * getActionId casts it. Example: null action with id 4096 yields new AccessibilityAction(4096,
     * null), so getActionId returns 4096.
     */
    public AccessibilityActionCompat(Object action, int id, ViewListener listener, Class<? extends AbstractBase> viewClass) {
        this.id = id;
        this.listener = listener;
        Object aCompatAction = action == null ? new AccessibilityNodeInfo.AccessibilityAction(id, (CharSequence) null) : action;
        this.action = aCompatAction;
        this.viewClass = viewClass;
    }

    @Override
    public final boolean equals(Object obj) {
        // Null and objects of other types are unequal before any cast happens.
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AccessibilityActionCompat)) {
            return false;
        }
        // Only the wrapped actions are compared, so wrappers with different listeners or class
        // tags are equal when their actions are equal.
        Object ownAction = this.action;
        if (ownAction == null) {
            if (((AccessibilityActionCompat) obj).action != null) {
                return false;
            }
        } else if (!ownAction.equals(((AccessibilityActionCompat) obj).action)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the action alone, which keeps hashCode consistent with equals.
        Object obj = this.action;
        if (obj != null) {
            return obj.hashCode();
        }
        return 0;
    }

    public final int getActionId() {
        Object obj = this.action;
        // With a null action it calls a LinearLayoutManager method and returns -1.
        if (obj == null) {
            new LinearLayoutManager()._͇̙͑();
            return -1;
        }
        // Throws ClassCastException if the constructor was given an object that is not an
        // AccessibilityAction.
        return ((AccessibilityNodeInfo.AccessibilityAction) obj).getId();
    }
}
