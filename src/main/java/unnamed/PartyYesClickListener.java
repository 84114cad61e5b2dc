package unnamed;

import android.content.DialogInterface;

/**
 * The Yes of "organize your own party": asks for the party's name, then asks the server to make
 * the party.
 */
public final class PartyYesClickListener implements DialogInterface.OnClickListener {
    public final PartyInviteClickListener owner;
    public NpcInputDialog nameDialog;

    public PartyYesClickListener(PartyInviteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        nameDialog = new NpcInputDialog("Party name", false, null, view -> createParty());
        nameDialog.show(true);
    }

    /** Sends the typed name; item pickup and item share both take their first option. */
    public final void createParty() {
        String name = nameDialog.getInputText();
        nameDialog.dismiss();
        GameLauncher.dispatcher.dispatch(new PacketWriter(name, 1, 1));
    }
}
