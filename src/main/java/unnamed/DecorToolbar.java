package unnamed;

import android.graphics.drawable.Drawable;
import android.view.Window;

/**
 * The window decor's toolbar as the app drives it: its title, icon, logo and popup menus.
 */
public interface DecorToolbar {
    void dismissPopupMenus();

    CharSequence getTitle();

    void setWindowTitle(CharSequence title);

    void setIcon(Drawable icon);

    void setIcon(int resId);

    void setLogo(int resId);

    void setWindowCallback(Window.Callback callback);
}
