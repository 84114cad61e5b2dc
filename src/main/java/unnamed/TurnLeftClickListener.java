package unnamed;

import android.view.View;

/**
 * The turn-left button of the create-character popup: turns the preview one of its eight
 * directions and redraws it.
 */
public final class TurnLeftClickListener implements View.OnClickListener {
    public final HostScreen screen;

    public TurnLeftClickListener(HostScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // The popup's turn-left button is RotateClickListener; this name does the same.
        new RotateClickListener(screen).onClick(view);
    }
}
