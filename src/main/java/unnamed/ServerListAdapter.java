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
			// With more than 10 servers, every row hides its address and status.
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
		// All rows report id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public final View getView(int index, View convertView, ViewGroup parent) {
		ListItemViewHolder item = items[index];
		// Each row's view is built once and cached on its holder; convertView is ignored, so rows
		// never share a view.
		if(item.root != null) {
			return item.root;
		}

		item.root = (RelativeLayout)XmlLayout.inflate(GameLauncher.dispatcher, R.layout.select_login_server_element);
		item.nameView = (TextView)item.root.findViewById(R.id.textView1);
		item.addressView = (TextView)item.root.findViewById(R.id.textView2);
		item.countView = (TextView)item.root.findViewById(R.id.textView3);
		item.pingBar = (ProgressBar)item.root.findViewById(R.id.progressBar1);
		item.flags[0] = (ImageView)item.root.findViewById(R.id.imageView1);
		item.flags[1] = (ImageView)item.root.findViewById(R.id.imageView2);
		item.flags[2] = (ImageView)item.root.findViewById(R.id.imageView3);
		item.statusView = (TextView)item.root.findViewById(R.id.textView4);

		item.nameView.setText(ImageLoader2.formatName(item.session.name, true));
		item.statusView.setText(item.session.status);

		for(int i = 0; i < item.flags.length; ++i) {
			// Slots past the end of flagCodes, or holding null, are hidden and their image
			// cleared.
			if(i >= item.session.regions.length || item.session.regions[i] == null) {
				item.flags[i].setVisibility(View.GONE);
				item.flags[i].setImageDrawable(null);

			} else {
				int flagId = 0;

				switch(item.session.regions[i]) {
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

				// A code with no case in the switch leaves flagId at 0 and is hidden like a
				// missing one.
				if(flagId == 0) {
					item.flags[i].setVisibility(View.GONE);
					item.flags[i].setImageDrawable(null);

				} else {
					item.flags[i].setVisibility(View.VISIBLE);
					item.flags[i].setImageResource(flagId);
				}
			}
		}

		item.addressView.setText(item.session.address);

		if(item.hideDetails) {
			item.addressView.setVisibility(View.GONE);
			item.statusView.setVisibility(View.GONE);
		}

		// The ping task is posted only when the view is first built, one second later.
		GameLauncher.dispatcher.post(new ServerPingTask(item), 1000);

		return item.root;
	}
}
