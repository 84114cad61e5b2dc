package unnamed;

import android.content.DialogInterface;

/**
 * The Yes of "create a guild": shows the dialog that asks for the guild's name.
 */
public final class GuildConfirmListener implements DialogInterface.OnClickListener {
    public final GuildCreateClickListener owner;

    public GuildConfirmListener(GuildCreateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.owner.npcDialog.show(true);
    }
}
