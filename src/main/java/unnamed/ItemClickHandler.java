/*
 * Click listener for one hair style row, holding its adapter, item, view holder and position. A
 * click makes the selection exclusive by clearing every item's selected flag. It then marks this
 * item and its row view, stores the choice in CharacterAdapter's static state, and redraws the
 * character preview from that state.
 */
package unnamed;

import android.view.View;


import java.util.ArrayList;
import java.util.Iterator;

public final class ItemClickHandler implements View.OnClickListener {

	public final HairStyleAdapter adapter;
	public final HairStyleItem item;
	public final HairStyleViewHolder holder;
	public final int position;

	public ItemClickHandler(HairStyleAdapter adapter, HairStyleItem item, HairStyleViewHolder holder,
			int position) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
		this.position = position;
	}

	public final void onClick(View v) {
		ArrayList items;
		if ((items = this.adapter.items) == null) {
			int[] states = new int[6];
			new StateChangeHandler().onStateChange(states);
			return;
		} else {
			Iterator iterator = items.iterator();

			// Clearing all flags first keeps at most one item selected.
			while (iterator.hasNext()) {
				((HairStyleItem) iterator.next()).selected = false;
				HairStyleAdapter examinee;
				if ((examinee = this.adapter) == null) {
					new AdapterFallback().onMissing();
					return;
				}

				examinee.notifyDataSetChanged();
			}

			this.item.selected = true;
			View examinee1;
			if ((examinee1 = this.holder.itemView) == null) {
				int[] extraSpace = new int[3];
				LayoutState2 scrollState = new LayoutState2();
				new LinearLayoutManager()._̽̓̾(scrollState, extraSpace);
				return;
			} else {
				examinee1.setSelected(true);
				// Hair styles are one-based, so position 0 sends style 1.
				CharacterAdapter.selectedFace = this.position + 1;
				// selectedBody picks an entry of GameConstants.getHairTypes(). The other values come
				// from CharacterAdapter's static fields.
				HostScreen.loadCharacterImage(this.adapter.imageView, CharacterAdapter.difficulty,
						CharacterAdapter.maxSlots, GameConstants.getHairTypes()[CharacterAdapter.selectedBody],
						CharacterAdapter.selectedFace, CharacterAdapter.selectedColor, this.adapter.scale);
				HairStyleAdapter examinee;
				if ((examinee = this.adapter) == null) {
					new PivotTransform().getPivotY();
					return;
				} else {
					// The adapter is notified again after the new flag is set, so the list redraws
					// with this row selected.
					examinee.notifyDataSetChanged();
				}
			}
		}
	}
}
