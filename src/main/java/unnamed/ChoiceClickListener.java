package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

    /**
     * Applies the "on" choice and rebuilds the hair style list with the resulting mode. The state
     * it sets is static and shared by every adapter.
     */
    public final class ChoiceClickListener implements View.OnClickListener {

        public final CharacterViewHolder holder;

        public final CharacterAdapter adapter;

        public ChoiceClickListener(CharacterAdapter adapterp, CharacterViewHolder holderp) {

            adapter=adapterp;
            holder=holderp;
        }

        @Override
        public final void onClick(View view) {

            holder.onView.setSelected(true);
            holder.offView.setSelected(false);
            CharacterAdapter.changed=true;
            CharacterAdapter.locked=false;

            // Mode depends on orientation: 1 when reversed, otherwise 3.
            if(CharacterAdapter.reversed)

                CharacterAdapter.mode=1;
            
            else

                CharacterAdapter.mode=3;

            CharacterAdapter.step=1;
            // Runs with the step just reset to 1.
            CharacterAdapter.update(adapter,holder.characterId,CharacterAdapter.frame,CharacterAdapter.step,GameConstants.getTable()[CharacterAdapter.index],CharacterAdapter.scale,CharacterAdapter.offset);
            RecyclerView recycler=holder.recycler;
            // A new adapter is built on every click so the list uses the mode chosen above.
            recycler.setAdapter(new HairStyleAdapter(adapter.data,CharacterAdapter.count,adapter.list,CharacterAdapter.mode,holder.characterId));
        }
    }
