package unnamed;

import android.view.View;

public final class ItemClickListener9 implements View.OnClickListener {
	public final HairStyleAdapter adapter;
	public final HairStyleItem item;
	public final HairStyleHolder holder;
	public final int position;

	public ItemClickListener9(HairStyleAdapter adapter, HairStyleItem item, HairStyleHolder holder, int position) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// Clears the selection on every item so that only the clicked one ends up selected.
		for (HairStyleItem item : this.adapter.items) {
			item.selected = false;
			this.adapter.notifyChanged();
		}

		this.item.selected = true;
		this.holder.view.setSelected(true);

		// The page is 1-based: position 0 requests page 1. The rotation index is mapped through
		// the rotation table before it is sent.
		CharacterAdapter.page = this.position + 1;
		CharacterRequests.requestHair(
				this.adapter.sessionId,
				CharacterAdapter.hairStyle,
				CharacterAdapter.hairColor,
				ByteOps.getRotations()[CharacterAdapter.rotation],
				CharacterAdapter.page,
				CharacterAdapter.gender,
				this.adapter.callback
		);
		this.adapter.notifyChanged();
	}
}
