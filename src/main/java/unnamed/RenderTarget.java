package unnamed;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.roworkshop.andro.rushro2.R;

import java.util.ArrayList;

/**
 * The second page of the guild pager (the guild_skills layout): the guild's skills with their
 * levels. The packets that change the guild's positions or skills flush it, so it is filled again
 * from the session's data.
 */
public final class RenderTarget extends LayoutHolder2 {
    /** The entry picked on this page; -1 for none. */
    public int selected = -1;
    public final ListView listView;

    public RenderTarget() {
        super(R.layout.guild_skills);
        listView = (ListView) rootView.findViewById(R.id.listView1);
    }

    @Override
    public void onSetup() {
        ArrayList<String> skills = new ArrayList<>();
        for (CommentBlock skill : GameLauncher.dispatcher.session.menu.commentBlocks) {
            skills.add(GameLauncher.dispatcher.imageLoader.nameTable.getName(skill.id) + " Lv " + skill.py);
        }
        listView.setAdapter(new ArrayAdapter<>(GameLauncher.dispatcher, R.layout.guild_skills_item, skills));
    }

    public final void flush() {
        bind();
    }

    public final void select(int index) {
        selected = index;
    }
}
