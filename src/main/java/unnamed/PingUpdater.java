/*
 * Shows a spinner while ping is exactly -1 and the text otherwise. Any negative ping shows fixed
 * grey text. Other pings are coloured by ping plus session latency: under 75 green, under 200
 * yellow, otherwise red.
 */
package unnamed;

import android.view.View;

public final class PingUpdater implements Runnable {
	public final ListItemViewHolder holder;
	public PingUpdater(ListItemViewHolder viewHolder) {
		holder = viewHolder;
	}

	@Override
	public final void run() {
		if (holder.progressBar != null)
			holder.progressBar.setVisibility(holder.ping == -1 ? View.VISIBLE : View.INVISIBLE);
		if (holder.valueText != null)
			holder.valueText.setVisibility(holder.ping == -1 ? View.INVISIBLE : View.VISIBLE);

		if (holder.ping < 0) {
			if (holder.valueText == null) {
				return;
			}
			holder.valueText.setText("Ping : 500+");
			holder.valueText.setTextColor(0xffaaaaaa);
			return;
		}

		int color = 0xffff0000;
		// With ping 50 and latency 30 the sum is 80, so the text is yellow.
		if (holder.ping + holder.loginSession.latency < 75) {
			color = 0xff00ff00;
		} else if (holder.ping + holder.loginSession.latency < 200) {
			color = 0xffffff00;
		}

		if (holder.valueText == null) {
			return;
		}

		StringBuilder s = EnumLookupUtils.createBuilder("Ping : ");

		int ping = holder.ping;
		// With a positive latency the text starts with the raw ping and " + ~", and the latency
		// becomes the value passed on.
		if (holder.loginSession.latency > 0) {
			s.append(ping);
			s.append(" + ");
			s.append("~");
			ping = holder.loginSession.latency;
		}
		EnumLookupUtils.setTextFrom(s, ping, holder.valueText);
		holder.valueText.setTextColor(color);
	}
}
