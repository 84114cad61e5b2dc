/*
 * Click listener that resets character-creation choices held in CharacterAdapter's static fields
 * to their defaults. It then refreshes the adapter and moves the creation pager to page 1.
 */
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
		if (CharacterAdapter.hairStyles == null) {
			new PaintHelper().setTrimPathOffset(Float.MIN_VALUE);
			return;
		}
		// Every hair style is deselected first, and the adapter is refreshed after each one, so
		// afterwards the first entry is the only selected style.
		Iterator<HairStyleItem> it = CharacterAdapter.hairStyles.iterator();
		for (;;) {
			if (!it.hasNext()) {
				if (CharacterAdapter.hairStyles == null) {
					Activity activity = new Activity();
					new ActivityCallbacks2().onActivityStopped(activity);
					return;
				}
				// Requires at least one hair style; the first entry becomes the default selection.
				CharacterAdapter.hairStyles.get(0).selected = true;
				CharacterAdapter.selectedFace = 1;
				CharacterAdapter.optionC = true;
				CharacterAdapter.optionD = false;
				CharacterAdapter.difficulty = Difficulty.NOVICE;
				// Hair list 0 (human male) for male, otherwise 1 (human female).
				CharacterAdapter.selectedHair = CharacterAdapter.optionA ? 0 : 1;
				if (adapter == null) {
					new PaintHelper().setTrimPathStart(Float.intBitsToFloat(0xfffffff9));
					return;
				}
				adapter.refresh();
				if (HostScreen.createCharPager == null) {
					new SessionHolder().reload();
					return;
				}
				// Page index 1, the second page of the pager, is shown after the reset.
				HostScreen.createCharPager.setCurrentItem(1);
				return;
			}
			it.next().selected = false;
			if (adapter == null) {
				new ShortPairRecord().reset();
				return;
			}
			adapter.refresh();
		}
	}
}
