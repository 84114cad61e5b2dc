package unnamed;

import android.view.View;

/**
 * The turn-right button of the create-character popup: turns the preview one of its eight
 * directions and redraws it.
 */
public final class TurnRightClickListener implements View.OnClickListener {
    public final HostScreen screen;

    public TurnRightClickListener(HostScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // The popup's turn-right button is RotateClickListener3; this name does the same.
        new RotateClickListener3(screen).onClick(view);
    }
}
