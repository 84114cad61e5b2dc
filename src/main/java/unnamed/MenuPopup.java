package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup that shows a menu next to an anchor view. It keeps where and how it is to be shown;
 * dismiss() closes it and tells the dismiss listener.
 */
public abstract class MenuPopup {
    public MenuBuilder menu;
    public View anchorView;
    public Menu2 callback;
    public PopupWindow.OnDismissListener dismissListener;
    public boolean overlapAnchor;
    public boolean touchable;
    public int gravity;
    public int horizontalOffset;
    public int verticalOffset;
    /** Where the popup grows from, or null for its anchor. */
    public Rect epicenter;
    public boolean showing;

    public void setMenu(MenuBuilder menu) {
        this.menu = menu;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setCallback(Menu2 callback) {
        this.callback = callback;
    }

    public void setOverlapAnchor(boolean overlapAnchor) {
        this.overlapAnchor = overlapAnchor;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void setHorizontalOffset(int offset) {
        this.horizontalOffset = offset;
    }

    public void setVerticalOffset(int offset) {
        this.verticalOffset = offset;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        showing = true;
    }

    public void dismiss() {
        if (showing) {
            showing = false;
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
    }
}
