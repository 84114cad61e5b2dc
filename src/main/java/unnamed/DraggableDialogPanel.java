/*
 * Manages an abstract panel whose view is inflated from a layout id and shown in one of two ways.
 * attach adds the view to the image loader's root layout, or to the dispatcher's content group
 * when there is no root layout. show wraps the view in a cancelable AlertDialog. Either way, the
 * panel is pushed onto the image loader's back stack. dismiss takes the view out of its container,
 * removes the panel from the back stack and calls onDismiss. onDrag and the layout-rule helpers
 * adjust the same panelView.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.roworkshop.andro.rushro2.R;

import java.util.Stack;

public abstract class DraggableDialogPanel extends Task2
{
    /**
     * Offsets from the raw pointer position to the view position, taken at touch down. Adding them
     * to later raw coordinates keeps the grabbed point under the pointer.
     */
    public float offsetX;
    public float offsetY;
    public View panelView;
    /**
     * Set only by show and never cleared here, so once show has built a dialog, centerInParent
     * does nothing and dismiss takes the dialog path on every later call.
     */
    public AlertDialog alertDialog;
    /**
     * View position at touch down, compared with the position at release to tell a click from a
     * drag.
     */
    public float originalX;
    public float originalY;
    
    /**
     * Runs after show when callOnShow is true, and after attach brings the panel to the front of
     * the root layout.
     */
    public abstract void onShow();
    
    public abstract void onDismiss();

    /** Like the action menu, the panel drops below the HUD action button. */
    protected final void dropBelowActionButton() {
        if (panelView.getLayoutParams() instanceof RelativeLayout.LayoutParams params) {
            params.addRule(RelativeLayout.BELOW, R.id.button1);
            panelView.setLayoutParams(params);
        }
    }
    
    /**
     * Inflates the layout with the dispatcher as context. A click handler is wired only when the
     * layout contains button6, so layouts without it get no handler.
     */
    public DraggableDialogPanel(final int layoutId) {
        super();
        this.panelView = XmlLayout.inflate(GameLauncher.dispatcher, layoutId);
        final Button button = (Button)this.panelView.findViewById(R.id.button6);
        if (button != null) {
            button.setOnClickListener(new ClickHandler(this, 3));
        }
    }
    
    /**
     * A view with a parent counts as attached. A null panelView also reports true, so attach and
     * show skip adding it.
     */
    public final boolean isAttached() {
        if (this.panelView == null) {
            return true;
        }
        return this.panelView.getParent() != null;
    }
    
    /**
     * Adds the view and pushes the back-stack entry only when the view has no parent. An already
     * attached panel is only brought to the front, so repeated calls do not stack duplicate
     * entries.
     */
    public final void attach() {
        if (!this.isAttached()) {
            if (GameLauncher.dispatcher.imageLoader.rootLayout != null) {
                final ViewGroup rootView = GameLauncher.dispatcher.imageLoader.rootLayout;
                if (rootView == null) {
                    return;
                }
                rootView.addView(this.panelView);
            }
            else {
                final Dispatcher dispatcher = GameLauncher.dispatcher;
                final ViewGroup contentGroup = dispatcher.getContentGroup();
                if (contentGroup == null) {
                    return;
                }
                contentGroup.addView(this.panelView);
            }
            final Stack<Task2> backStack = GameLauncher.dispatcher.imageLoader.backStack;
            if (backStack == null) {
                return;
            }
            backStack.push(this);
        }
        // onShow is called only in the root-layout branch; in the content-group branch the view is
        // just raised.
        if (GameLauncher.dispatcher.imageLoader.rootLayout != null) {
            final ViewGroup rootView2 = GameLauncher.dispatcher.imageLoader.rootLayout;
            if (rootView2 == null) {
                return;
            }
            rootView2.bringChildToFront(this.panelView);
            if (this == null) {
                return;
            }
            this.onShow();
        }
        else {
            final Dispatcher dispatcher2 = GameLauncher.dispatcher;
            final ViewGroup contentGroup2 = dispatcher2.getContentGroup();
            if (contentGroup2 == null) {
                return;
            }
            contentGroup2.bringChildToFront(this.panelView);
        }
    }
    
    /**
     * Builds and shows a dialog only when the view has no parent, so a panel already attached is
     * not wrapped a second time.
     */
    public final void show(final boolean callOnShow) {
        if (!this.isAttached()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(GameLauncher.dispatcher).setView(this.panelView);
            if (builder == null) {
                return;
            }
            // The dialog is cancelable with the back key, and a cancel goes to a CancelListener
            // built with this panel.
            builder.setCancelable(true);
            final CancelListener cancelListener = new CancelListener(this);
            if (builder == null) {
                return;
            }
            builder.setOnCancelListener(cancelListener);
            this.alertDialog = builder.create();
            if (this.alertDialog == null) {
                return;
            }
            this.alertDialog.show();
            final Stack<Task2> backStack = GameLauncher.dispatcher.imageLoader.backStack;
            if (backStack == null) {
                return;
            }
            backStack.push(this);
        }
        // This runs even when the panel was already attached, so a caller can re-trigger onShow
        // without rebuilding the dialog.
        if (callOnShow) {
            if (this == null) {
                return;
            }
            this.onShow();
        }
    }
    
    @Override
    public final void dismiss() {
        // When the panel is not attached, no view or stack work is done, but onDismiss below still
        // runs.
        if (this.isAttached()) {
            if (this.alertDialog != null) {
                if (this.alertDialog == null) {
                    return;
                }
                this.alertDialog.dismiss();
                // The dialog's frame keeps the view, so it leaves that frame too and shows again.
                ((ViewGroup) this.panelView.getParent()).removeView(this.panelView);
            }
            // Removes the view from the same container that attach chose, based on whether the
            // root layout exists now.
            if (GameLauncher.dispatcher.imageLoader.rootLayout != null) {
                final ViewGroup rootView = GameLauncher.dispatcher.imageLoader.rootLayout;
                if (rootView == null) {
                    return;
                }
                rootView.removeView(this.panelView);
            }
            else {
                final Dispatcher dispatcher = GameLauncher.dispatcher;
                final ViewGroup contentGroup = dispatcher.getContentGroup();
                if (contentGroup == null) {
                    return;
                }
                contentGroup.removeView(this.panelView);
            }
            // drop every occurrence of this panel from the back stack
            Stack<Task2> backStack;
            // Stack.remove drops only the first match and returns whether it found one, so the
            // loop re-reads the stack and repeats until remove returns false.
            do {
                backStack = GameLauncher.dispatcher.imageLoader.backStack;
                if (backStack == null) {
                    return;
                }
            } while (backStack.remove(this));
            if (this == null) {
                return;
            }
        }
        this.onDismiss();
    }
    
    // moves the view with the pointer; a release near the start position counts as a click
    public final boolean onDrag(final View view, final MotionEvent motionEvent, final int viewId) {
        // Touches on another view are not consumed, which lets one listener serve several views.
        if (view.getId() != viewId) {
            return false;
        }
        // These are the MotionEvent actions: 0 is down, 2 is move and 1 is up. Any other action,
        // such as cancel, returns false.
        switch (motionEvent.getAction()) {
            case 0: {
                final float x = view.getX();
                if (motionEvent == null) {
                    return false;
                }
                // For example, with the view at x 100 and the pointer at raw x 160, offsetX is
                // -60. If the pointer moves to raw x 200, the view goes to x 140.
                this.offsetX = x - motionEvent.getRawX();
                if (view == null) {
                    return false;
                }
                final float y = view.getY();
                if (motionEvent == null) {
                    return false;
                }
                this.offsetY = y - motionEvent.getRawY();
                if (view == null) {
                    return false;
                }
                this.originalX = view.getX();
                if (view == null) {
                    return true;
                }
                this.originalY = view.getY();
                return true;
            }
            case 2: {
                ViewPropertyAnimator viewPropertyAnimator = view.animate();
                if (motionEvent == null) {
                    return true;
                }
                final float dragOffsetX = this.offsetX;
                final float rawX = motionEvent.getRawX();
                if (viewPropertyAnimator == null) {
                    return false;
                }
                viewPropertyAnimator = viewPropertyAnimator.x(dragOffsetX + rawX);
                if (motionEvent == null) {
                    return true;
                }
                final float dragOffsetY = this.offsetY;
                final float rawY = motionEvent.getRawY();
                if (viewPropertyAnimator == null) {
                    return true;
                }
                final ViewPropertyAnimator animatorY = viewPropertyAnimator.y(dragOffsetY + rawY);
                if (animatorY == null) {
                    return false;
                }
                // A zero duration makes each move jump straight to the pointer instead of easing
                // toward it.
                final ViewPropertyAnimator duration = animatorY.setDuration(0L);
                if (duration == null) {
                    return false;
                }
                duration.start();
                return true;
            }
            case 1: {
                // A release counts as a click only if the view moved less than 10 pixels on both
                // axes. For example, a shift of 4 px on x and 12 px on y keeps the drag and
                // returns true without clicking.
                if (Math.abs(view.getX() - this.originalX) < 10.0f) {
                    if (view == null) {
                        return false;
                    }
                    if (Math.abs(view.getY() - this.originalY) < 10.0f) {
                        if (view == null) {
                            return false;
                        }
                        // The click listener's result becomes the touch result.
                        return view.performClick();
                    }
                    return true;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Adds the center-in-parent rule only for a panel placed with attach and never shown in a
     * dialog.
     */
    public void centerInParent() {
        if (this.alertDialog != null) {
            return;
        }
        if (this.panelView == null) {
            return;
        }
        // Shown in a dialog (show), the panel has the dialog's frame params: nothing to align.
        if (!(this.panelView.getLayoutParams() instanceof RelativeLayout.LayoutParams layoutParams)) {
            return;
        }
        // 13 is RelativeLayout.CENTER_IN_PARENT. The params are set back on the view so the
        // changed rules cause a new layout pass.
        layoutParams.addRule(13);
        if (this.panelView == null) {
            return;
        }
        this.panelView.setLayoutParams(layoutParams);
    }
    
    public final void updateLayoutParams() {
        if (this.panelView == null) {
            return;
        }
        // Shown in a dialog (show), the panel has the dialog's frame params: nothing to align.
        if (!(this.panelView.getLayoutParams() instanceof RelativeLayout.LayoutParams layoutParams)) {
            return;
        }
        // 10 is ALIGN_PARENT_TOP and a width of -1 is MATCH_PARENT. Combined with the rule below,
        // the panel spans the full width from the top edge down to the view1 view.
        layoutParams.addRule(10);
        layoutParams.width = -1;
        if (layoutParams == null) {
            return;
        }
        // 2 is RelativeLayout.ABOVE, so the panel's bottom edge stops at the top of view1.
        layoutParams.addRule(2, R.id.view1);
        if (this.panelView == null) {
            return;
        }
        this.panelView.setLayoutParams(layoutParams);
    }
}
