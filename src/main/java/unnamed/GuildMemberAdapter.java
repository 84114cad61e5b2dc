package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

import java.text.NumberFormat;
import java.util.Objects;

public final class GuildMemberAdapter extends BaseAdapter {
    public ListItemHolder[] holders = new ListItemHolder[0];

    /**
     * One holder is made per member at construction. Later changes to the member list are not
     * reflected.
     */
    public GuildMemberAdapter() {
        super();
        holders = new ListItemHolder[GameLauncher.dispatcher.imageLoader.members.list.size()];
        for (int i = 0; i < GameLauncher.dispatcher.imageLoader.members.list.size(); i++) {
            holders[i] = new ListItemHolder(GameLauncher.dispatcher.imageLoader.members.list.get(i));
        }
    }

    @Override
    public final int getCount() {
        return holders.length;
    }

    @Override
    public final Object getItem(int i) {
        return holders[i];
    }

    @Override
    public final long getItemId(int i) {
        return (long) holders[i].info.id;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh layout is inflated on every call and stored on the holder. The passed-in view is
        // not used.
        Objects.requireNonNull(holders[i]);
        holders[i].view = (RelativeLayout) XmlLayout.inflate(GameLauncher.dispatcher, R.layout.guild_members_item);
        holders[i].icon = (ImageView) holders[i].view.findViewById(R.id.imageView1);
        holders[i].nameView = (TextView) holders[i].view.findViewById(R.id.textView1);
        holders[i].rankView = (TextView) holders[i].view.findViewById(R.id.textView4);
        holders[i].powerView = (TextView) holders[i].view.findViewById(R.id.textView5);
        holders[i].levelView = (TextView) holders[i].view.findViewById(R.id.textView6);
        holders[i].expView = (TextView) holders[i].view.findViewById(R.id.textView3);
        holders[i].nameView.setText(holders[i].info.name);
        holders[i].rankView.setText(GameLauncher.dispatcher.imageLoader.members.findRank(holders[i].info.rankId).title);
        holders[i].powerView.setText(GameLauncher.dispatcher.imageLoader.numberFormatter.format(holders[i].info.power));
        PathUtils.formatLabel(PathUtils.newBuilder("Lv "), holders[i].info.level, holders[i].levelView);
        // EXP is shown only when it is positive and maxExp is non-zero, which keeps the division
        // from dividing by zero. For example, exp 250 with maxExp 1000 shows "250 EXP (25%)", with
        // the percentage truncated.
        holders[i].expView.setText((holders[i].info.exp <= 0 || GameLauncher.dispatcher.session.player.profile.maxExp == 0) ? null : PathUtils.newBuilder("").append(NumberFormat.getInstance().format(holders[i].info.exp)).append(" EXP (").append(holders[i].info.exp * 100 / GameLauncher.dispatcher.session.player.profile.maxExp).append("%)").toString());
        // Only online members show an icon. It comes from the holder, then the profile's icon
        // cache, and otherwise a background decode is submitted.
        holders[i].icon.setVisibility(holders[i].info.online ? View.VISIBLE : View.INVISIBLE);
        if (holders[i].info.online) {
            Bitmap iconBitmap = holders[i].bitmap != null ? holders[i].bitmap : GameLauncher.dispatcher.session.player.profile.icons.get(holders[i].iconKey());
            if (iconBitmap == null) {
                GameLauncher.dispatcher.post(new BitmapDecodeTask(holders[i], holders[i].info));
            } else {
                holders[i].icon.setImageBitmap(iconBitmap);
            }
        }
        return holders[i].view;
    }
}
