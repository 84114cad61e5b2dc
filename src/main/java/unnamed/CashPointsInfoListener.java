/*
 * Shows an alert saying cash points are bought on the character selection screen, using the shared
 * dispatcher as the dialog's context.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

public final class CashPointsInfoListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(GameLauncher.dispatcher);
        if (builder == null) {
            (new StatusNotifier()).post(7);
            return;
        }
        AlertDialog.Builder messageBuilder = builder.setMessage("Cash points can be purchased from character selection screen");
        if (messageBuilder == null) {
            (new PathAnimator()).getTrimPathStart();
        } else {
            messageBuilder.show();
        }

    }
}
