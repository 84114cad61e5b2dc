/*
 * Builds and shows a menu popup for a MenuBuilder anchored to a view. Settings such as gravity,
 * callback and overlap are kept in fields and copied into the popup when getPopup first creates
 * it. After that, only setCallback reaches an existing popup. popupDismiss is registered as the
 * popup's dismiss listener, and onDismiss clears the cached popup and forwards to dismissListener,
 * so the next getPopup builds a fresh popup with the current settings. showAt gets the popup,
 * optionally turns the given coordinates into offsets and an epicenter, then shows it.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;


import com.roworkshop.andro.rushro2.R;

import java.util.WeakHashMap;

public class PopupMenuHelper {
    public final Context context;
    
    public final MenuBuilder menu;
    
    public View anchorView;
    
    public final boolean overflowOnly;
    
    public final int popupStyleAttr;
    
    public final int popupStyleRes;
    
    public int gravity;
    
    public final PopupDismissAdapter popupDismiss;
    
    public MenuPopup popup;
    
    public Menu2 callback;
    
    public PopupWindow.OnDismissListener dismissListener;
    
    public boolean overlapAnchor;

    /** How many items the popup lists. */
    public int itemLimit;
    
    public PopupMenuHelper(Context context, MenuBuilder menu, View anchorView, boolean overflowOnly, int popupStyleAttr, int popupStyleRes) {
        // 8388611 is Gravity.START, the default until a caller changes gravity before the popup is
        // built.
        this.gravity = 8388611;
        this.popupDismiss = new PopupDismissAdapter(this);
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
    }
    
    public void onDismiss() {
        this.popup = null;
        PopupWindow.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null)
            onDismissListener.onDismiss();
    }
    
    /**
     * Creates the popup lazily and returns the cached instance on later calls until onDismiss sets
     * it back to null.
     */
    public final MenuPopup getPopup() {
        if (this.popup == null) {
            WindowManager windowManager = (WindowManager)this.context.getSystemService("window");
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            // the smaller screen side decides which popup implementation is used
            boolean wideEnough = (Math.min(point.x, point.y) >= this.context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) ? true : false;
            MenuPopup cascadingMenuPopup;
            // When the smaller real screen side reaches abc_cascading_menus_min_smallest_width,
            // ObserverHolder is built. Otherwise CascadingMenuPopup is built, and it also gets the
            // menu through its constructor.
            if (wideEnough) {
                cascadingMenuPopup = new ObserverHolder(this.context, this.anchorView, this.popupStyleAttr, this.popupStyleRes, this.overflowOnly);
            } else {
                cascadingMenuPopup = new CascadingMenuPopup(this.context, this.menu, this.anchorView, this.popupStyleAttr, this.popupStyleRes, this.overflowOnly);
            }
            // These setters run only at creation, so later changes to gravity or overlapAnchor
            // affect only the next popup built.
            cascadingMenuPopup.setMenu(this.menu);
            cascadingMenuPopup.setOnDismissListener(this.popupDismiss);
            cascadingMenuPopup.setAnchorView(this.anchorView);
            cascadingMenuPopup.setCallback(this.callback);
            cascadingMenuPopup.setOverlapAnchor(this.overlapAnchor);
            cascadingMenuPopup.setGravity(this.gravity);
            this.popup = cascadingMenuPopup;
        } 
        return this.popup;
    }
    
    /**
     * True only when a popup already exists and reports itself showing; unlike getPopup, this
     * never creates one.
     */
    public final boolean isShowing() {
        return !(this.popup == null || !this.popup.isShowing());
    }
    
    /**
     * Stored for popups built later and also pushed into the current popup, if there is one.
     */
    public final void setCallback(Menu2 callback) {
        this.callback = callback;
        if (this.popup != null)
            this.popup.setCallback(callback);
    }
    
    public final void setItemLimit(int itemLimit) {
        this.itemLimit = itemLimit;
    }

    /**
     * x and y are used only when useOffsets is set; otherwise only touchable is applied before
     * show.
     */
    public final void showAt(int x, int y, boolean useOffsets, boolean touchable) {
        MenuPopup menuPopup = getPopup();
        if (menuPopup == null) {
            new ViewAnimator().setScaleY(Float.intBitsToFloat(0xfffffff8));
            return;
        }
        menuPopup.setTouchable(touchable);
        if (useOffsets) {
            int i = this.gravity;
            View view = this.anchorView;
            WeakHashMap<View, UnimplementedStub> weakHashMap = ViewCompat.viewMap;
            // The gravity is resolved against the anchor's layout direction, and a horizontal part
            // of 5 is Gravity.RIGHT. In that case x is reduced by the anchor width: for example, x
            // 300 with a 100-pixel anchor gives an offset of 200.
            if ((Gravity.getAbsoluteGravity(i, ViewHelper.getLayoutDirection(view)) & 0x7) == 5) {
                if (this.anchorView == null) {
                    new ErrorReporter().report();
                    return;
                } 
                x -= this.anchorView.getWidth();
                if (menuPopup == null) {
                    Bundle bundle = new Bundle();
                    Activity activity = new Activity();
                    new ActivityCallbacks().onActivitySaveInstanceState(activity, bundle);
                    return;
                } 
            } 
            menuPopup.setHorizontalOffset(x);
            if (menuPopup == null) {
                new LinearLayoutManager()._͕̤́();
                return;
            } 
            menuPopup.setVerticalOffset(y);
            if (this.context == null) {
                new ErrorReporter2().logError();
                return;
            } 
            Resources resources = this.context.getResources();
            if (resources == null) {
                Intent intent = new Intent();
                new ComponentActivity().onActivityResult(-6, 5, intent);
                return;
            } 
            // 48dp square centred on the requested position
            int half = (int) ((resources.getDisplayMetrics()).density * 48.0F / 2.0F);
            Rect rect = new Rect(x - half, y - half, x + half, y + half);
            menuPopup.epicenter = rect;
        } 
        menuPopup.show();
    }
}
