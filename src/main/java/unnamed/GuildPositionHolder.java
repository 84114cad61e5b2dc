package unnamed;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** A row of the guild's position list: the position, and the views it is shown in. */
public final class GuildPositionHolder {
    public final TreeNode2 node;
    public RelativeLayout rootView;
    public TextView nameView;
    public TextView percentView;
    public CheckBox checkBox1;
    public CheckBox checkBox2;

    public GuildPositionHolder(TreeNode2 node) {
        this.node = node;
    }
}
