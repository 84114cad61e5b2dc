package unnamed;

import android.view.View;

/**
 * The action menu's friend button (Button01, which the menu enables while the chosen player is no
 * friend yet): closes the menu and asks the server to add that player to the friends by name.
 */
public final class CartClickListener implements View.OnClickListener {
    public final AbilityActivity menu;

    public CartClickListener(AbilityActivity menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.dismiss();
        GameLauncher.dispatcher.dispatch(new PacketWriter(menu.controller.unit.getSprite().name, 0));
    }
}
