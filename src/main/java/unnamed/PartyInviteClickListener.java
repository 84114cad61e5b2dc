/*
 * Responds to a click by checking whether the player's slots carry a name. If they do, it
 * dismisses the ability activity and attaches the party screen. Otherwise it shows a dialog
 * offering to organize a party: Yes is handled by a PartyYesClickListener built from this
 * listener, and No has no listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

public final class PartyInviteClickListener implements View.OnClickListener {

    public final AbilityActivity abilityActivity;

    public PartyInviteClickListener(AbilityActivity abilityActivity) {

        this.abilityActivity = abilityActivity;
    }

    @Override
    public final void onClick(View view) {

        // A null name leads to the "not in a party" prompt below.
        if (GameLauncher.objects.player.slots.name != null) {

            if (abilityActivity == null) {
                return;
            }
            abilityActivity.dismiss();
            var fragment = GameLauncher.dispatcher.imageLoader.partyScreen;
            if (fragment == null) {
                return;
            }
            fragment.attach();
        } else {

            var alert = new AlertDialog.Builder(GameLauncher.dispatcher);
            alert.setTitle(null);
            alert.setMessage("You are not in a party. Do you want to organize your own?");

            var yesClickListener = new PartyYesClickListener(this);
            alert.setPositiveButton("Yes", yesClickListener);

            alert.setNegativeButton("No", null);
            alert.show();
        }
    }
}
