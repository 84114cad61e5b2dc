package unnamed;

import android.view.View;

/**
 * The doram button of the create-character page, the twin of ResetClickListener2 (human): picks
 * doram, starts the hair list at its first style and turns to the second page.
 */
public final class RandomClickListener implements View.OnClickListener {
    public final CharacterAdapter adapter;

    public RandomClickListener(CharacterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        for (HairStyleItem item : CharacterAdapter.hairStyles) {
            item.selected = false;
        }
        if (!CharacterAdapter.hairStyles.isEmpty()) {
            CharacterAdapter.hairStyles.get(0).selected = true;
        }
        CharacterAdapter.selectedFace = 1;
        CharacterAdapter.optionD = true;
        CharacterAdapter.optionC = false;
        CharacterAdapter.difficulty = Difficulty.SUMMONER;
        // Hair list 2 is the doram male styles, 3 the doram female ones.
        CharacterAdapter.selectedHair = CharacterAdapter.optionA ? 2 : 3;
        adapter.refresh();
        if (HostScreen.createCharPager != null) {
            HostScreen.createCharPager.setCurrentItem(1);
        }
    }
}
