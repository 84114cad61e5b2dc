package unnamed;

import android.view.View;

/**
 * The female button of the create-character popup: picks female, redraws the buttons and the
 * preview, and rebuilds the hair style list for the female styles of the chosen race.
 */
public final class FemaleClickListener implements View.OnClickListener {
    public final HostScreen screen;

    public FemaleClickListener(HostScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        CharacterAdapter.optionB = true;
        CharacterAdapter.optionA = false;
        // Hair list 1 is the human female styles, 3 the doram female ones; sex 1 is female.
        CharacterAdapter.selectedHair = CharacterAdapter.optionC ? 1 : 3;
        CharacterAdapter.maxSlots = 1;
        redraw(screen);
    }

    /** Shows the choice on the buttons, draws the preview and lists the styles of the choice. */
    static void redraw(HostScreen screen) {
        HostScreen.updateSelection(screen, screen.maleButton, screen.femaleButton, screen.humanButton, screen.doramButton);
        HostScreen.loadCharacterImage(screen.characterImage, CharacterAdapter.difficulty, CharacterAdapter.maxSlots,
                GameConstants.getTable()[CharacterAdapter.selectedBody], CharacterAdapter.selectedFace,
                CharacterAdapter.selectedColor, screen.scale);
        screen.hairRecycler.setAdapter(new HairStyleAdapter(screen.context, CharacterAdapter.hairStyles, screen.scale,
                CharacterAdapter.selectedHair, screen.characterImage));
    }
}
