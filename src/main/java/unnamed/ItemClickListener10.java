package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

/** A tap on a party member: offers to make them the leader or to expel them. */
public final class ItemClickListener10 implements AdapterView.OnItemClickListener {
    public final PartyScreen screen;

    public ItemClickListener10(PartyScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CardViewHolder member = (CardViewHolder) parent.getItemAtPosition(position);
        new AlertDialog.Builder(GameLauncher.dispatcher)
                .setTitle(member.entry.description)
                .setItems(new String[]{"Make party leader", "Expel"}, new PartyLeaderDialogListener(member))
                .show();
    }
}
