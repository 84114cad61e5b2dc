package unnamed;

import android.widget.ListView;

import com.roworkshop.andro.rushro2.R;

/** The guild pager's member page: the list of the guild's members. */
public final class GuildMembersFragment extends LayoutHolder2 {
    public final ListView listView;

    public GuildMembersFragment() {
        super(R.layout.guild_members);
        listView = (ListView) rootView.findViewById(R.id.listView1);
    }

    /** A new adapter each time, so the list shows the members as they are now. */
    @Override
    public void onSetup() {
        listView.setAdapter(new GuildMemberAdapter());
    }
}
