/*
 * Toggles the holder's status panel on each click: a detached panel is attached, and an attached
 * one is dismissed.
 */
package unnamed;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final ImageLoader2 holder;

    public ToggleClickListener(ImageLoader2 holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        DraggableDialogPanel panel = this.holder.statusActivity;
        if (panel == null) {
            (new ViewHelper()).getScaleX();
        } else {
            // The attached state read here picks the branch; each branch then reads statusActivity
            // from the holder again before calling it.
            if (!panel.isAttached()) {
                panel = this.holder.statusActivity;
                if (panel == null) {
                    (new ErrorReporter2()).report();
                } else {
                    panel.attach();
                }
            } else {
                panel = this.holder.statusActivity;
                if (panel == null) {
                    (new PathAnimator()).getStrokeAlpha();
                } else {
                    panel.dismiss();
                }
            }

        }
    }
}
