/*
 * Handles a click by setting the image loader's progress controller target to the holder's
 * position and starting it; with no controller it drains a new WorkQueue instead.
 */
package unnamed;

import android.view.View;

public final class ButtonClickListener4 implements View.OnClickListener {
    public final ViewHolder holder;

    public ButtonClickListener4(ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        ProgressController progressController = GameLauncher.dispatcher.imageLoader.progressController;
        if (progressController == null) {
            new WorkQueue().drain();
        } else {
            progressController.target = this.holder.position;
            progressController.start();
        }
    }
}
