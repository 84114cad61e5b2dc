package unnamed;

import android.view.View;

/** The menu's back button: closes the menu. */
public final class BackClickListener implements View.OnClickListener {
    public final AbilityActivity menu;

    public BackClickListener(AbilityActivity menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.dismiss();
    }
}
