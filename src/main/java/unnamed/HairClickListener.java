/*
 * Clears the selected flag of every colour in the adapter, marks this swatch's colour and stores
 * its position as the chosen colour, then redraws the preview and refreshes the list.
 */
package unnamed;

import android.view.View;

/**
 * A hair colour swatch of character creation: makes its colour the only chosen one and redraws
 * the preview in it.
 */
public final class HairClickListener implements View.OnClickListener {
    public final HairColorAdapter adapter;
    public final ColorEntry color;
    public final ColorViewHolder holder;
    public final int position;

    public HairClickListener(HairColorAdapter adapter, ColorEntry color, ColorViewHolder holder, int position) {
        this.adapter = adapter;
        this.color = color;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Clearing every entry first means no earlier pick stays selected beside this one.
        for (ColorEntry entry : adapter.colors) {
            entry.selected = false;
        }
        color.selected = true;
        holder.itemView.setSelected(true);
        CharacterAdapter.selectedColor = position;
        // The preview reads the choices back from CharacterAdapter's static fields, so
        // selectedColor must be set before this call.
        HostScreen.loadCharacterImage(adapter.preview, CharacterAdapter.difficulty, CharacterAdapter.maxSlots,
                GameConstants.getTable()[CharacterAdapter.selectedBody], CharacterAdapter.selectedFace,
                CharacterAdapter.selectedColor, adapter.itemSize);
        adapter.notifyDataSetChanged();
    }
}
