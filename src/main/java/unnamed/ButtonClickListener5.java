/*
 * Click handler that, when the shared GameLauncher dispatcher's image loader has a NetworkStatus,
 * sets its mode to 1 and toggles it.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

public final class ButtonClickListener5 implements View.OnClickListener {
    public final ConfirmScreen confirmScreen;

    public ButtonClickListener5(final ConfirmScreen confirmScreen) {
        this.confirmScreen = confirmScreen;
    }

    @Override
    public final void onClick(final View view) {
        // Throws NullPointerException on each click if the listener was built with a null screen.
        Objects.requireNonNull(this.confirmScreen);
        final NetworkStatus status = GameLauncher.dispatcher.imageLoader.status;
        if (status == null) {
            new TransformGroup().getTranslateY();
            return;
        }
        status.mode = 1;
        status.toggle();
    }
}
