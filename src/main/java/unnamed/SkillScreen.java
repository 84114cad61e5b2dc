package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

import java.util.ArrayList;

/**
 * The skill window, opened and closed by the skill button: the player's skills, one skills_entry
 * row each with the skill's name and level; the row arms its skill for a target, its level button
 * opens the level menu. It is the interface's list window, which the skill packets refresh.
 */
public final class SkillScreen extends ConnectionStatus {
    public SkillScreen() {
        super(R.layout.skills);
        root = panelView;
        listView = panelView.findViewById(R.id.listView1);
    }

    public boolean isOpen() {
        return isAttached();
    }

    public void open() {
        attach();
    }

    public void close() {
        dismiss();
    }

    /** The skills as the session holds them now; state 4 keeps the list that its packet set. */
    @Override
    public void refreshView() {
        if (state == 4) {
            super.refreshView();
            return;
        }
        ArrayList<CommentBlock> skills = new ArrayList<>(GameLauncher.dispatcher.session.itemRegistry.all());
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return skills.size();
            }

            @Override
            public Object getItem(int position) {
                return skills.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder row = new ViewHolder(skills.get(position));
                row.position = position;
                row.rootLayout = (RelativeLayout) XmlLayout.inflate(GameLauncher.dispatcher, R.layout.skills_entry);
                row.titleView = row.rootLayout.findViewById(R.id.skill_name);
                row.subtitleView = row.rootLayout.findViewById(R.id.skill_level);
                row.actionButton = row.rootLayout.findViewById(R.id.skill_level_button);
                row.block.name = GameLauncher.dispatcher.imageLoader.nameTable.getName(row.block.id);
                row.titleView.setText(row.block.name);
                row.subtitleView.setText("Lv " + row.block.py);
                row.rootLayout.setOnClickListener(row.clickListener);
                row.actionButton.setOnClickListener(row.buttonListener);
                return row.rootLayout;
            }
        });
    }
}
