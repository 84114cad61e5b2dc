package unnamed;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

/**
 * The first page of the guild pager (guild_basic): the guild's name, level, members and master,
 * its allied and antagonist guilds, and the button that leaves the guild (with a reason, sent by
 * TextSubmitListener).
 */
public final class TextRenderer extends LayoutHolder2 {
    public final TextView nameView;
    public final TextView infoView;
    public final TextView masterView;
    public final TextView relationsView;
    public final Button leaveButton;

    public TextRenderer() {
        super(R.layout.guild_basic);
        nameView = (TextView) rootView.findViewById(R.id.textView1);
        infoView = (TextView) rootView.findViewById(R.id.textView2);
        masterView = (TextView) rootView.findViewById(R.id.textView3);
        relationsView = (TextView) rootView.findViewById(R.id.textView4);
        leaveButton = (Button) rootView.findViewById(R.id.button1);
        leaveButton.setOnClickListener(v -> {
            EditText reason = new EditText(GameLauncher.dispatcher);
            new AlertDialog.Builder(GameLauncher.dispatcher).setMessage("Do you want to leave the Guild?").setView(reason)
                    .setPositiveButton("Yes", new TextSubmitListener(reason)).setNegativeButton("No", null).show();
        });
    }

    /** The menu's x, y and z are the guild's level, members and most members; its title the master. */
    @Override
    public void onSetup() {
        ArchiveIndex guild = GameLauncher.dispatcher.session.menu;
        nameView.setText(GameLauncher.dispatcher.session.guildName);
        infoView.setText("Lv " + guild.x + "  " + guild.y + "/" + guild.z);
        masterView.setText(guild.title);
        // The related guilds as BufferEntryUpdater keeps them: the allies in extras, the
        // antagonists in namedValues.
        ArchiveIndex relations = GameLauncher.dispatcher.session.archive;
        relationsView.setText(relations == null ? ""
                : "Allies: " + names(relations.extras) + "\nAntagonists: " + names(relations.namedValues));
    }

    private static String names(java.util.List<NamedValue> guilds) {
        return guilds.stream().map(g -> g.name).collect(java.util.stream.Collectors.joining(", "));
    }
}
