/*
 * Handles a guild button click. Without an object table or a session it does nothing. A player
 * with no guild is asked to confirm creating one, with Yes handled by GuildConfirmListener. Any
 * other player sees the owning activity dismissed and the guild pager attached.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

public final class GuildCreateClickListener implements View.OnClickListener
{
    public final AbilityActivity owner;

    public GuildCreateClickListener(AbilityActivity owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {

        // Both must exist before the session is read below.
        if (GameLauncher.objects == null || GameLauncher.dispatcher.session == null) return;

        ClientSession player = GameLauncher.dispatcher.session;

        // Only a player in no guild (guild id 0) gets the confirmation dialog. Any other hides the owner and opens the
        // guild window.
        if (player.posX == 0)
        {

            AlertDialog.Builder builder = new AlertDialog.Builder(GameLauncher.dispatcher);

            builder.setMessage("Do you want to create a Guild?");

            GuildConfirmListener listener = new GuildConfirmListener(this);

            builder.setPositiveButton("Yes", listener);

            // A null listener makes No simply close the dialog without further action.
            builder.setNegativeButton("No", null);

            builder.show();

            return;
        }
        else
        {
            owner.dismiss();
            GameLauncher.dispatcher.imageLoader.guildPagerFragment.attach();
            return;
        }

    }
}
