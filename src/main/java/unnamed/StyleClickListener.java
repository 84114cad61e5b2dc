package unnamed;

import android.view.View;

/**
 * A hair style button of character creation (fourth icon set, doram female): makes its style the
 * only chosen one and redraws the preview, as ItemClickListener9 does for the third set.
 */
public final class StyleClickListener implements View.OnClickListener {
    public final HairStyleAdapter adapter;
    public final HairStyleItem item;
    public final HairStyleViewHolder holder;
    public final int position;

    public StyleClickListener(HairStyleAdapter adapter, HairStyleItem item, HairStyleViewHolder holder, int position) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        for (HairStyleItem other : adapter.items) {
            other.selected = false;
        }
        item.selected = true;
        holder.itemView.setSelected(true);
        // Styles count from 1 while positions count from 0.
        CharacterAdapter.selectedFace = position + 1;
        HostScreen.loadCharacterImage(adapter.imageView, CharacterAdapter.difficulty, CharacterAdapter.maxSlots,
                GameConstants.getTable()[CharacterAdapter.selectedBody], CharacterAdapter.selectedFace,
                CharacterAdapter.selectedColor, adapter.scale);
        adapter.notifyDataSetChanged();
    }
}
