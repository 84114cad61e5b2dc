/*
 * Applies five drawables to LoginScreen's static login views when run, then makes those views
 * visible and decides whether button2 and button5 stay shown. The views are handled in a fixed
 * order (loginBg, button1, button6, button2, button5, checkBox2, button3), first for drawables and
 * again for visibility. Each view is null-checked before use, and a null view ends run at once, so
 * every view after it keeps its old drawable or visibility. The last two steps read
 * GameLauncher.loginSession: button2 follows whether a token exists, and button5 needs a user name
 * plus one of two server types.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;


import org.keplerproject.luajava.CPtr;

public final class DrawableBinder implements Runnable {

    public final Drawable iconDrawable;
    public final StateListDrawable checkedBackground;
    /**
     * Shared by the three middle buttons: button6, button2 and button5.
     */
    public final StateListDrawable midBackground;
    public final StateListDrawable topBackground;
    public final StateListDrawable bottomBackground;

    /**
     * Parameters arrive as icon, top, mid, checked, bottom, which is not the field order above, so
     * callers must follow this order.
     */
    public DrawableBinder(final Drawable iconDrawable, final StateListDrawable topBackground, final StateListDrawable midBackground, final StateListDrawable checkedBackground, final StateListDrawable bottomBackground) {
        this.iconDrawable = iconDrawable;
        this.topBackground = topBackground;
        this.midBackground = midBackground;
        this.checkedBackground = checkedBackground;
        this.bottomBackground = bottomBackground;
    }

    @Override
    public void run() {
        if (LoginScreen.loginBg == null) {
            new StateDrawable().jumpToCurrentState();
            return;
        }
        // The icon is set as loginBg's image content, not its background.
        LoginScreen.loginBg.setImageDrawable(iconDrawable);

        if (LoginScreen.button1 == null) {
            new StateDrawable().onStateChange(new int[0]);
            return;
        }
        LoginScreen.button1.setBackground(topBackground);

        if (LoginScreen.button6 == null) {
            new LayoutHelper().reset();
            return;
        }
        LoginScreen.button6.setBackground(midBackground);

        if (LoginScreen.button2 == null) {
            new ViewAnimator().getScaleY();
            return;
        }
        LoginScreen.button2.setBackground(midBackground);

        if (LoginScreen.button5 == null) {
            new CPtr().getPeer();
            return;
        }
        LoginScreen.button5.setBackground(midBackground);

        if (LoginScreen.checkBox2 == null) {
            new ActorView().refresh();
            return;
        }
        // The checked drawable replaces the check box's button drawable and leaves its background
        // alone.
        LoginScreen.checkBox2.setButtonDrawable(checkedBackground);

        if (LoginScreen.button3 == null) {
            new FileCache().finalize();
            return;
        }
        LoginScreen.button3.setBackground(bottomBackground);

        if (LoginScreen.loginBg == null) {
            new LinearLayoutManager()._͖̂ͨ();
            return;
        }
        // In this second pass each view is made VISIBLE; button2 and button5 may be hidden again
        // at the end.
        LoginScreen.loginBg.setVisibility(View.VISIBLE);

        if (LoginScreen.button1 == null) {
            new ErrorReporter2().report();
            return;
        }
        LoginScreen.button1.setVisibility(View.VISIBLE);

        if (LoginScreen.button6 == null) {
            final ResultEntry entry = new ResultEntry();
            new ResultHandler().handle(entry);
            return;
        }
        LoginScreen.button6.setVisibility(View.VISIBLE);

        if (LoginScreen.button2 == null) {
            final LayoutState2 layoutState = new LayoutState2();
            new LinearLayoutManager()._̳̅̕(layoutState);
            return;
        }
        LoginScreen.button2.setVisibility(View.VISIBLE);

        if (LoginScreen.button5 == null) {
            new StringTable().getString(-1);
            return;
        }
        LoginScreen.button5.setVisibility(View.VISIBLE);

        if (LoginScreen.checkBox2 == null) {
            new ActorState().setState(4);
            return;
        }
        LoginScreen.checkBox2.setVisibility(View.VISIBLE);

        if (LoginScreen.button3 == null) {
            final Object obj = new Object();
            new CPtr().equals(obj);
            return;
        }
        LoginScreen.button3.setVisibility(View.VISIBLE);

        final int panelVisibility;
        // With no token, button2 becomes GONE, undoing the VISIBLE set on it just above; with a
        // token it stays VISIBLE.
        if (GameLauncher.loginSession.token != null) {
            panelVisibility = View.VISIBLE;
        } else {
            panelVisibility = View.GONE;
            if (LoginScreen.button2 == null) {
                final byte[] buf = new byte[1];
                new FileCache().write(buf);
                return;
            }
        }
        LoginScreen.button2.setVisibility(panelVisibility);

        final int footerVisibility;
        // Both conditions must hold: a non-null user name and a session type of RagnarevivalCom or
        // RebirthRO_Ancyker. Otherwise button5 is set GONE.
        if (GameLauncher.loginSession.userName != null
                && (GameLauncher.loginSession.type == ServerType.RagnarevivalCom || GameLauncher.loginSession.type == ServerType.RebirthRO_Ancyker)) {
            footerVisibility = View.VISIBLE;
        } else {
            footerVisibility = View.GONE;
            if (LoginScreen.button5 == null) {
                final Activity activity = new Activity();
                new LifecycleTracker().onActivityPaused(activity);
                return;
            }
        }
        LoginScreen.button5.setVisibility(footerVisibility);
    }
}
