package unnamed;

import android.view.View;

public final class PingUpdater implements Runnable {
	public final ListItemViewHolder holder;
	public PingUpdater(ListItemViewHolder viewHolder) {
		holder = viewHolder;
	}

	@Override
	public final void run() {
		// Only a ping of -1 shows the icon. Other negative values keep pingView visible and show
		// "500+".
		if (holder.icon != null)
			holder.icon.setVisibility(holder.ping == -1 ? View.VISIBLE : View.INVISIBLE);
		if (holder.pingView != null)
			holder.pingView.setVisibility(holder.ping == -1 ? View.INVISIBLE : View.VISIBLE);

		if (holder.ping < 0) {
			if (holder.pingView == null) {
				return;
			}
			holder.pingView.setText("Ping : 500+");
			holder.pingView.setTextColor(0xffaaaaaa);
			return;
		}

		int color = 0xffff0000;
		// The colour is based on ping plus latency: under 75 is green, under 200 is yellow, and
		// anything else is red. For example, 50 + 30 = 80 gives yellow.
		if (holder.ping + holder.stats.latency < 75) {
			color = 0xff00ff00;
		} else if (holder.ping + holder.stats.latency < 200) {
			color = 0xffffff00;
		}

		if (holder.pingView == null) {
			return;
		}

		StringBuilder s = EnumLookupUtils.newBuilder("Ping : ");

		int ping = holder.ping;
		// A positive latency prints "ping + ~" first and then passes latency in place of ping.
		if (holder.stats.latency > 0) {
			s.append(ping);
			s.append(" + ");
			s.append("~");
			ping = holder.stats.latency;
		}
		EnumLookupUtils.setPingText(s, ping, holder.pingView);
		holder.pingView.setTextColor(color);
	}
}
