package unnamed;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final ImageLoader2 holder;

    public ToggleClickListener(ImageLoader2 holder) {
        this.holder = holder;
    }

    /**
     * Opens the panel when closed and closes it when open; the panel field is read again before
     * each action.
     */
    @Override
    public final void onClick(View v) {
        DraggableDialogPanel panel = this.holder.panel;
        if (panel == null) {
            (new ViewHelper()).getScaleX();
        } else {
            if (!panel.isOpen()) {
                panel = this.holder.panel;
                if (panel == null) {
                    (new ErrorReporter2()).report();
                } else {
                    panel.open();
                }
            } else {
                panel = this.holder.panel;
                if (panel == null) {
                    (new PathAnimator()).getStrokeAlpha();
                } else {
                    panel.close();
                }
            }

        }
    }
}
