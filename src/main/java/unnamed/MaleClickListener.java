package unnamed;

import android.view.View;

/**
 * The male button of the create-character popup: picks male, redraws the buttons and the
 * preview, and rebuilds the hair style list for the male styles of the chosen race.
 */
public final class MaleClickListener implements View.OnClickListener {
    public final HostScreen screen;

    public MaleClickListener(HostScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        CharacterAdapter.optionA = true;
        CharacterAdapter.optionB = false;
        // Hair list 0 is the human male styles, 2 the doram male ones; sex 2 is male.
        CharacterAdapter.selectedHair = CharacterAdapter.optionC ? 0 : 2;
        CharacterAdapter.maxSlots = 2;
        FemaleClickListener.redraw(screen);
    }
}
