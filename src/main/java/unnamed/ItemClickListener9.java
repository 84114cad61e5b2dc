/*
 * Click handler for a hair style entry. It clears the selected flag on every adapter item, then
 * marks the clicked item and its view as selected. It then stores the choice in CharacterAdapter's
 * shared static state and reloads the preview image with the current difficulty, slots, body
 * rotation, color and scale.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener9 implements View.OnClickListener {
	public final HairStyleAdapter adapter;
	public final HairStyleItem item;
	public final HairStyleViewHolder holder;
	public final int position;

	public ItemClickListener9(HairStyleAdapter adapter, HairStyleItem item, HairStyleViewHolder holder, int position) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// The adapter is refreshed once for each item as its flag is cleared, and once more after
		// the new selection is set.
		for (HairStyleItem item : this.adapter.items) {
			item.selected = false;
			this.adapter.refresh();
		}

		this.item.selected = true;
		this.holder.itemView.setSelected(true);

		// The hair style is 1-based: position 0 requests style 1. The facing index is mapped
		// through the rotation table before it is sent.
		CharacterAdapter.selectedFace = this.position + 1;
		// selectedBody indexes ByteOps.getRotations(), and RotateClickListener2 wraps it modulo 8
		// on each step.
		HostScreen.loadCharacterImage(
				this.adapter.imageView,
				CharacterAdapter.difficulty,
				CharacterAdapter.maxSlots,
				ByteOps.getRotations()[CharacterAdapter.selectedBody],
				CharacterAdapter.selectedFace,
				CharacterAdapter.selectedColor,
				this.adapter.scale
		);
		this.adapter.refresh();
	}
}
