/*
 * A list adapter that shows one row per login session from the parsed connection data. Each
 * session gets a holder when the adapter is built. getView inflates a row only the first time,
 * caches it in the holder, and fills in the name, status, up to three region flags and the
 * address. It then posts a ServerPingTask with the holder one second later. Later calls return the
 * cached row.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.roworkshop.andro.rushro2.R;

public final class ServerListAdapter extends BaseAdapter {
	public ListItemViewHolder[] items;

	public ServerListAdapter(ConnectionXmlParser data) {
		items = new ListItemViewHolder[data.sessions.size()];

		for(int i = 0; i < items.length; ++i) {
			// The flag is true for every row when there are more than 10 sessions; getView then
			// hides the address and status lines.
			items[i] = new ListItemViewHolder(data.sessions.get(i), data.sessions.size() > 10);
		}
	}

	@Override
	public final int getCount() {
		return items.length;
	}

	@Override
	public final Object getItem(int index) {
		return items[index];
	}

	@Override
	public final long getItemId(int index) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public final View getView(int index, View convertView, ViewGroup parent) {
		ListItemViewHolder item = items[index];
		// The cached row is returned and convertView is ignored, so the ping task below is posted
		// only when a row is first built.
		if(item.container != null) {
			return item.container;
		}

		item.container = (RelativeLayout)XmlLayout.inflate(GameLauncher.dispatcher, R.layout.select_login_server_element);
		item.titleText = (TextView)item.container.findViewById(R.id.textView1);
		item.subtitleText = (TextView)item.container.findViewById(R.id.textView2);
		item.valueText = (TextView)item.container.findViewById(R.id.textView3);
		item.progressBar = (ProgressBar)item.container.findViewById(R.id.progressBar1);
		item.icons[0] = (ImageView)item.container.findViewById(R.id.imageView1);
		item.icons[1] = (ImageView)item.container.findViewById(R.id.imageView2);
		item.icons[2] = (ImageView)item.container.findViewById(R.id.imageView3);
		item.footerText = (TextView)item.container.findViewById(R.id.textView4);

		item.titleText.setText(ImageLoader2.formatName(item.loginSession.name, true));
		item.footerText.setText(item.loginSession.status);

		for(int i = 0; i < item.icons.length; ++i) {
			// Icon slots beyond the session's regions, or with a null region, are hidden and
			// cleared.
			if(i >= item.loginSession.regions.length || item.loginSession.regions[i] == null) {
				item.icons[i].setVisibility(View.GONE);
				item.icons[i].setImageDrawable(null);

			} else {
				int flagId = 0;

				// A region with no case here leaves flagId at 0, which hides the icon below.
				switch(item.loginSession.regions[i]) {
					case RU:
						flagId = R.drawable.ru;
						break;
					case TH:
						flagId = R.drawable.th;
						break;
					case PH:
						flagId = R.drawable.ph;
						break;
					case EU:
						flagId = R.drawable.eu;
						break;
					case GB:
						flagId = R.drawable.gb;
						break;
					case US:
						flagId = R.drawable.us;
						break;
					case SG:
						flagId = R.drawable.sg;
						break;
					case ID:
						flagId = R.drawable.id;
						break;
				}

				if(flagId == 0) {
					item.icons[i].setVisibility(View.GONE);
					item.icons[i].setImageDrawable(null);

				} else {
					item.icons[i].setVisibility(View.VISIBLE);
					item.icons[i].setImageResource(flagId);
				}
			}
		}

		item.subtitleText.setText(item.loginSession.address);

		if(item.selectable) {
			item.subtitleText.setVisibility(View.GONE);
			item.footerText.setVisibility(View.GONE);
		}

		GameLauncher.dispatcher.post(new ServerPingTask(item), 1000);

		return item.container;
	}
}
