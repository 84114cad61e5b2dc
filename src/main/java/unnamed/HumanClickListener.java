package unnamed;

import android.view.View;

/**
 * The human race button of the create-character popup: picks it and redraws the preview.
 */
public final class HumanClickListener implements View.OnClickListener {
    public final HostScreen screen;

    public HumanClickListener(HostScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // The popup's human button is ResetClickListener; this name does the same.
        new ResetClickListener(screen).onClick(view);
    }
}
