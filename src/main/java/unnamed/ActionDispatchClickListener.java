/*
 * Handles a click by dismissing the held ability and then sending command packets through the
 * shared dispatcher. If the image loader's offer list is empty and the settings version is at
 * least 20110614, a packet built with 28 is enqueued first. A packet built with 27 is enqueued on
 * every path that reaches the end.
 */
package unnamed;

import android.view.View;


import java.util.LinkedList;

public final class ActionDispatchClickListener implements View.OnClickListener {

	public final AbilityActivity ability;

	public ActionDispatchClickListener(AbilityActivity ability) {
		this.ability = ability;
	}

	@Override
	public final void onClick(View view) {
		if (ability == null) {
			new ComponentActivity().setContentView(-4);
			return;
		}
		ability.dismiss();
		final LinkedList<BarterOffer> offers = GameLauncher.dispatcher.imageLoader.offers;
		if (offers == null) {
			new ViewAnimator().setTranslateX(Float.intBitsToFloat(0xFFFFFFF8));
			return;
		}
		// With an empty offer list and version 20110614, both 28 and 27 are sent in that order. A
		// non-empty list, or an older version, sends only 27.
		if (offers.size() < 1 && GameLauncher.settings.version >= 20110614) {
			final CommandQueue commands = GameLauncher.dispatcher;
			final PacketBuilder packet = new PacketBuilder(28);
			if (commands == null) {
				new UnitOverlayController().reset();
				return;
			}
			commands.enqueue(packet);
		}
		final CommandQueue commands = GameLauncher.dispatcher;
		final PacketBuilder packet = new PacketBuilder(27);
		if (commands == null) {
			new ViewAnimator().getTranslateY();
			return;
		}
		commands.enqueue(packet);
	}

}
