/*
 * Advances the shared selected body direction by one, then reloads the character preview at the
 * matching angle using the other shared appearance settings and the screen's scale.
 */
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
        CharacterAdapter.selectedBody++;
        // Wraps from 8 back to 0, so directions cycle through 0 to 7; for example, 7 becomes 8 and
        // then 0.
        if (CharacterAdapter.selectedBody >= 8) {
            CharacterAdapter.selectedBody -= 8;
        }
        // The direction index is turned into an angle, with 180 as the base facing, before the
        // image is reloaded.
        int angle = MinimapRenderer.directionForFacing(180.0f, (byte) CharacterAdapter.selectedBody);
        HostScreen hostScreen = this.screen;
        HostScreen.loadCharacterImage(hostScreen.characterImage, CharacterAdapter.difficulty, CharacterAdapter.maxSlots, angle, CharacterAdapter.selectedFace, CharacterAdapter.selectedColor, hostScreen.scale);
    }
}
