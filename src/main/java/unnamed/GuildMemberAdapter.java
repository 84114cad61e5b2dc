/*
 * Adapter that lists guild members from the session menu's image headers. The constructor wraps
 * each header in a ListItemHolder once, so the row count is fixed for the adapter's life. getView
 * fills a row with the member's name, rank name, power, level and experience share. For online
 * members it shows a cached icon or posts a BitmapDecodeTask to load one.
 */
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
    /**
     * The empty array is replaced in the constructor by one holder per header, in header order.
     */
    public ListItemHolder[] holders = new ListItemHolder[0];

    public GuildMemberAdapter() {
        super();
        holders = new ListItemHolder[GameLauncher.dispatcher.session.menu.imageHeaders.size()];
        for (int i = 0; i < GameLauncher.dispatcher.session.menu.imageHeaders.size(); i++) {
            holders[i] = new ListItemHolder(GameLauncher.dispatcher.session.menu.imageHeaders.get(i));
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
        return (long) holders[i].header.id;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Objects.requireNonNull(holders[i]);
        // A new row is inflated on every call, and the row view passed in is not reused. The
        // holder keeps references to the new views.
        holders[i].container = (RelativeLayout) XmlLayout.inflate(GameLauncher.dispatcher, R.layout.guild_members_item);
        holders[i].imageView = (ImageView) holders[i].container.findViewById(R.id.imageView1);
        holders[i].nameView = (TextView) holders[i].container.findViewById(R.id.textView1);
        holders[i].infoView = (TextView) holders[i].container.findViewById(R.id.textView4);
        holders[i].countView = (TextView) holders[i].container.findViewById(R.id.textView5);
        holders[i].levelView = (TextView) holders[i].container.findViewById(R.id.textView6);
        holders[i].timeView = (TextView) holders[i].container.findViewById(R.id.textView3);
        holders[i].nameView.setText(holders[i].header.name);
        // The rank text is the name of the menu node at the member's rank id.
        holders[i].infoView.setText(GameLauncher.dispatcher.session.menu.nodeAt(holders[i].header.rankId).name);
        holders[i].countView.setText(NumberFormat.getInstance().format(holders[i].header.power));
        EnumLookupUtils.setTextFrom(EnumLookupUtils.createBuilder("Lv "), holders[i].header.level, holders[i].levelView);
        // The EXP text is left empty when exp is not positive or the menu's divisor d is 0, which
        // keeps the division from running on zero. With exp 2500 and d 10000 it shows "2,500 EXP
        // (25%)"; the grouping follows the locale and the percent is truncated.
        holders[i].timeView.setText((holders[i].header.exp <= 0 || GameLauncher.dispatcher.session.menu.d == 0) ? null : EnumLookupUtils.createBuilder("").append(NumberFormat.getInstance().format(holders[i].header.exp)).append(" EXP (").append(holders[i].header.exp * 100 / GameLauncher.dispatcher.session.menu.d).append("%)").toString());
        // Offline members get an invisible icon, so the row layout keeps its space.
        holders[i].imageView.setVisibility(holders[i].header.online ? View.VISIBLE : View.INVISIBLE);
        if (holders[i].header.online) {
            // The holder's own icon wins. Otherwise the shared cache is checked under the holder's
            // describe() key.
            Bitmap iconBitmap = holders[i].icon != null ? holders[i].icon : GameLauncher.bitmapCache.bitmaps.get(holders[i].describe());
            if (iconBitmap == null) {
                // With no bitmap yet, decoding is queued and this row shows no icon for now.
                GameLauncher.dispatcher.post(new BitmapDecodeTask(holders[i], holders[i].header));
            } else {
                holders[i].imageView.setImageBitmap(iconBitmap);
            }
        }
        return holders[i].container;
    }
}
