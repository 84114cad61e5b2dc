package unnamed;

import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.ActionMenuItem;

/**
 * The toolbar's navigation button: a click goes to the window callback as the home item of the
 * options menu.
 */
public final class MenuClickListener2 implements View.OnClickListener {
    public final ToolbarWrapper wrapper;

    public MenuClickListener2(ToolbarWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onClick(View view) {
        Window.Callback callback = wrapper.windowCallback;
        if (callback != null) {
            ActionMenuItem home = new ActionMenuItem(wrapper.getContext(), 0, android.R.id.home, 0, 0, wrapper.title);
            callback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, home);
        }
    }
}
