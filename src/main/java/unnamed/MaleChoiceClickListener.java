package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The male button of the create-character page: the twin of ChoiceClickListener (female). It
 * picks male, redraws the preview and rebuilds the hair style list for the male styles of the
 * chosen race.
 */
public final class MaleChoiceClickListener implements View.OnClickListener {
    public final CharacterAdapter adapter;
    public final CharacterViewHolder holder;

    public MaleChoiceClickListener(CharacterAdapter adapter, CharacterViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        holder.btnMale.setSelected(true);
        holder.btnFemale.setSelected(false);
        CharacterAdapter.optionA = true;
        CharacterAdapter.optionB = false;
        // Hair list 0 is the human male styles, 2 the doram male ones; sex 2 is male.
        CharacterAdapter.selectedHair = CharacterAdapter.optionC ? 0 : 2;
        CharacterAdapter.maxSlots = 2;
        CharacterAdapter.showCharacter(adapter, holder.character, CharacterAdapter.difficulty, CharacterAdapter.maxSlots,
                GameConstants.getTable()[CharacterAdapter.selectedBody], CharacterAdapter.selectedFace, CharacterAdapter.selectedColor);
        RecyclerView recycler = holder.hairRecycler;
        recycler.setAdapter(new HairStyleAdapter(adapter.context, CharacterAdapter.hairStyles, adapter.scale,
                CharacterAdapter.selectedHair, holder.character));
    }
}
