package unnamed;

import android.view.View;

public final class RotateClickListener3 implements View.OnClickListener {
    public final HostScreen screen;

    public RotateClickListener3(HostScreen hostScreen) {
        this.screen = hostScreen;
    }

    @Override
    public final void onClick(View view) {
        // Step through the eight directions
        CharacterAdapter.frame++;
        // Keeps frame in 0..7 as long as it starts there. For example, 7 becomes 8 and wraps to 0.
        if (CharacterAdapter.frame >= 8) {
            CharacterAdapter.frame -= 8;
        }
        // The byte cast leaves 0..7 unchanged.
        int angle = MinimapRenderer.computeAngle(180.0f, (byte) CharacterAdapter.frame);
        HostScreen hostScreen = this.screen;
        HostScreen.rotate(hostScreen.screenX, CharacterAdapter.offsetX, CharacterAdapter.offsetY, angle, CharacterAdapter.scale, CharacterAdapter.alpha, hostScreen.screenY);
    }
}
