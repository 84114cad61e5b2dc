/*
 * Shows the current session menu's nodes as guild-position rows. The constructor wraps each node
 * in a GuildPositionHolder once. getView inflates a row for a holder and fills it with the node's
 * name, its level as a percentage and two check states, which can be changed only when the session
 * allows editing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

import java.util.Objects;

public final class GuildPositionAdapter extends BaseAdapter {
  public GuildPositionHolder[] holders;

  public GuildPositionAdapter() {
    TreeNode2[] positions = GameLauncher.dispatcher.session.menu.nodes;
    // A null node array gives an empty adapter instead of an exception.
    this.holders = new GuildPositionHolder[positions == null ? 0 : positions.length];

    for (int index = 0; index < this.holders.length; ++index) {
      // Holders are filled through nodeAt(index), so the row count stays fixed from construction
      // on.
      this.holders[index] = new GuildPositionHolder(GameLauncher.dispatcher.session.menu.nodeAt(index));
    }
  }

  @Override
  public final long getItemId(int position) {
    // Each position serves as its own id.
    return (long) position;
  }

  @Override
  public final Object getItem(int position) {
    return this.holders[position];
  }

  @Override
  public final int getCount() {
    return this.holders.length;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    GuildPositionHolder holder = this.holders[position];
    Objects.requireNonNull(holder);
    // convertView is not reused: each call inflates a new row and overwrites the holder's view
    // references.
    holder.rootView = (RelativeLayout) XmlLayout.inflate(GameLauncher.dispatcher, R.layout.guild_positions_item);
    holder.nameView = (TextView) holder.rootView.findViewById(R.id.textView1);
    holder.percentView = (TextView) holder.rootView.findViewById(R.id.textView2);
    holder.checkBox1 = (CheckBox) holder.rootView.findViewById(R.id.checkBox1);
    holder.checkBox2 = (CheckBox) holder.rootView.findViewById(R.id.checkBox2);
    holder.nameView.setText(holder.node.name);
    // The level is shown as a percentage; for example, 25 becomes "25 %".
    holder.percentView.setText(String.valueOf(holder.node.level) + " %");
    holder.checkBox1.setChecked(holder.node.expanded);
    holder.checkBox2.setChecked(holder.node.selected);
    // Both boxes follow session.canEdit, read each time a row is bound.
    holder.checkBox1.setEnabled(GameLauncher.dispatcher.session.canEdit);
    holder.checkBox2.setEnabled(GameLauncher.dispatcher.session.canEdit);
    return holder.rootView;
  }
}
