package unnamed;

import android.view.View;

public final class RotateClickListener implements View.OnClickListener {
    public final HostScreen screen;

    public RotateClickListener(HostScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        int newFacing = CharacterAdapter.facing - 1;
        CharacterAdapter.facing = newFacing;
        if (newFacing < 0) {
            newFacing += 8;
            CharacterAdapter.facing = newFacing;
        }
        int computed = MinimapRenderer.computeAngle(180.0f, (byte) CharacterAdapter.facing);
        HostScreen.rotateTo(this.screen.centerX, CharacterAdapter.frameX, CharacterAdapter.frameY, computed, CharacterAdapter.frameWidth, CharacterAdapter.frameHeight, this.screen.centerY);
    }
}
