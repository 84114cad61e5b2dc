/*
 * On click, steps the selected body back by one, wrapping within eight values, then reloads the
 * screen's character image for the resulting direction.
 */
package unnamed;

import android.view.View;

public final class RotateClickListener implements View.OnClickListener {
    public final HostScreen screen;

    public RotateClickListener(HostScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        int newFacing = CharacterAdapter.selectedBody - 1;
        CharacterAdapter.selectedBody = newFacing;
        // Wraps once by adding 8, so 0 becomes -1 and then 7.
        if (newFacing < 0) {
            newFacing += 8;
            CharacterAdapter.selectedBody = newFacing;
        }
        // The facing is narrowed to a byte before it is converted to a direction.
        int computed = MinimapRenderer.directionForFacing(180.0f, (byte) CharacterAdapter.selectedBody);
        HostScreen.loadCharacterImage(this.screen.characterImage, CharacterAdapter.difficulty, CharacterAdapter.maxSlots, computed, CharacterAdapter.selectedFace, CharacterAdapter.selectedColor, this.screen.scale);
    }
}
