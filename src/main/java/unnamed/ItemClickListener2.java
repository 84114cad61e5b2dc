/*
 * Handles a tap on a hair style cell. It clears the selected flag on every item, then marks this
 * item and its view as selected. It stores the choice as the selected face in the CharacterAdapter
 * statics and reloads the character preview from those statics.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class ItemClickListener2 implements View.OnClickListener {
    public final HairStyleItem item;
    public final int position;
    public final HairStyleAdapter adapter;
    public final HairStyleViewHolder holder;

    public ItemClickListener2(HairStyleAdapter adapter, HairStyleItem item, HairStyleViewHolder holder, int position) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        if (this.adapter.items == null) {
            new ErrorReporter().report();
            return;
        }

        // refresh() runs once per item inside the loop, and once more at the end after the new
        // selection is set.
        for (HairStyleItem item : this.adapter.items) {
            item.selected = false;
             if (this.adapter == null) {
                 new PaintHelper().getTrimPathOffset();
                 return;
             }
            this.adapter.refresh();
        }

        this.item.selected = true;
        if (holder.itemView == null) {
            new StateHelper().release();
            return;
        }
        holder.itemView.setSelected(true);
        // position is zero-based while face ids start at 1, so the first cell (position 0) selects
        // face 1.
        CharacterAdapter.selectedFace = position + 1;
        // The body type is looked up by the stored selectedBody index; the other arguments are the
        // current static selections and the adapter's scale.
        HostScreen.loadCharacterImage(adapter.imageView, CharacterAdapter.difficulty, CharacterAdapter.maxSlots, GameConstants.bodyTypes()[CharacterAdapter.selectedBody], CharacterAdapter.selectedFace, CharacterAdapter.selectedColor, adapter.scale);

        if (this.adapter == null) {
            new ActivityCallbacks3().onActivityPaused(new Activity());
            return;
        }

        this.adapter.refresh();
    }
}
