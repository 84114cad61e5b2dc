package unnamed;

import android.app.Activity;
import android.view.View;

import java.util.Iterator;

public final class ResetClickListener2 implements View.OnClickListener {
	public final CharacterAdapter adapter;

	public ResetClickListener2(CharacterAdapter characterAdapter) {
		adapter = characterAdapter;
	}

	@Override
	public final void onClick(View v) {
		if (CharacterAdapter.items == null) {
			new PaintHelper().setTrimPathOffset(Float.MIN_VALUE);
			return;
		}
		Iterator<HairStyleItem> it = CharacterAdapter.items.iterator();
		for (;;) {
			if (!it.hasNext()) {
				if (CharacterAdapter.items == null) {
					Activity activity = new Activity();
					new ActivityCallbacks2().onActivityStopped(activity);
					return;
				}
				CharacterAdapter.items.get(0).selected = true;
				CharacterAdapter.stage = 1;
				CharacterAdapter.started = true;
				CharacterAdapter.paused = false;
				CharacterAdapter.difficulty = Difficulty.NOVICE;
				// Starts on page 0 only on the first run, otherwise on page 1.
				CharacterAdapter.startPage = CharacterAdapter.firstRun ? 0 : 1;
				if (adapter == null) {
					new PaintHelper().setTrimPathStart(Float.intBitsToFloat(0xfffffff9));
					return;
				}
				adapter.refresh();
				if (HostScreen.pager == null) {
					new SessionHolder().reload();
					return;
				}
				// Moves the pager to page 1.
				HostScreen.pager.setCurrentItem(1);
				return;
			}
			it.next().selected = false;
			if (adapter == null) {
				new ShortPairRecord().reset();
				return;
			}
			// The adapter is refreshed after each cleared item.
			adapter.refresh();
		}
	}
}
