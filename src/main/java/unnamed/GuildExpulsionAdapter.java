package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

import java.util.Objects;

public final class GuildExpulsionAdapter extends BaseAdapter
{
    /**
     * Sized once from the expulsion list at construction (empty before the first expulsion is
     * told), so later changes to the list are not seen by getCount or getItem.
     */
    public ItemViewHolder[] holders = new ItemViewHolder[GameLauncher.dispatcher.session.archive == null ? 0 : GameLauncher.dispatcher.session.archive.stringPairs.size()];

    public GuildExpulsionAdapter()
    {
        super();
        for (int i = 0; i < holders.length; i++)
        {
            holders[i] = new ItemViewHolder(GameLauncher.dispatcher.session.archive.stringPairs.get(i));
        }
    }

    @Override
    public final int getCount()
    {
        return holders.length;
    }

    @Override
    public final Object getItem(int position)
    {
        return holders[position];
    }

    @Override
    public final long getItemId(int position)
    {
        // The row position is used as the item id.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // position indexes holders directly and must lie in 0..getCount()-1.
        ItemViewHolder holder = holders[position];
        Objects.requireNonNull(holder);
        // a fresh row is inflated on every call; convertView is not reused
        holder.container = (RelativeLayout) XmlLayout.inflate(GameLauncher.dispatcher, R.layout.guild_expulsions_item);
        holder.title = (TextView) holder.container.findViewById(R.id.textView1);
        holder.subtitle = (TextView) holder.container.findViewById(R.id.textView2);
        holder.title.setText(holder.pair.first);
        holder.subtitle.setText(holder.pair.second);
        return holder.container;
    }

}
