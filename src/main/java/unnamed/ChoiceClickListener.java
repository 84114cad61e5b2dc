/*
 * Handles a click on the female button. It marks that button selected and the male one not, and
 * records the choice in static fields shared through CharacterAdapter. It then picks the matching
 * hair list, redraws the preview character and installs a fresh hair-style list for the new
 * choice.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

    public final class ChoiceClickListener implements View.OnClickListener {

        public final CharacterViewHolder holder;

        public final CharacterAdapter adapter;

        public ChoiceClickListener(CharacterAdapter adapterp, CharacterViewHolder holderp) {

            adapter=adapterp;
            holder=holderp;
        }

        @Override
        public final void onClick(View view) {

            // The two buttons are toggled by hand, so both calls are needed; skipping either could
            // leave both selected or neither.
            holder.btnFemale.setSelected(true);
            holder.btnMale.setSelected(false);
            // optionB and optionA are kept opposite, so any code reading either flag sees the same
            // female choice.
            CharacterAdapter.optionB=true;
            CharacterAdapter.optionA=false;

            // Hair list: 1 (human female) when human is chosen, otherwise 3 (doram female).
            if(CharacterAdapter.optionC)

                CharacterAdapter.selectedHair=1;
            
            else

                CharacterAdapter.selectedHair=3;

            // Set before the call because showCharacter takes maxSlots as an argument and reads it
            // from this field.
            CharacterAdapter.maxSlots=1;
            // Runs with the sex just set to 1, female.
            CharacterAdapter.showCharacter(adapter,holder.character,CharacterAdapter.difficulty,CharacterAdapter.maxSlots,GameConstants.getTable()[CharacterAdapter.selectedBody],CharacterAdapter.selectedFace,CharacterAdapter.selectedColor);
            RecyclerView recycler=holder.hairRecycler;
            // A new adapter is built rather than the old one updated, so the list starts from the
            // selectedHair value just chosen.
            recycler.setAdapter(new HairStyleAdapter(adapter.context,CharacterAdapter.hairStyles,adapter.scale,CharacterAdapter.selectedHair,holder.character));
        }
    }
