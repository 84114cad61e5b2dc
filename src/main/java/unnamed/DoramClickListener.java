package unnamed;

import android.view.View;

/**
 * The doram race button of the create-character popup: picks it and redraws the preview.
 */
public final class DoramClickListener implements View.OnClickListener {
    public final HostScreen screen;

    public DoramClickListener(HostScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // The popup's doram button is SummonClickListener; this name does the same.
        new SummonClickListener(screen).onClick(view);
    }
}
