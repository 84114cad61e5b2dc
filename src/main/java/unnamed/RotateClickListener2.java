/*
 * Click handler that steps the previewed character's facing. It advances the shared
 * CharacterAdapter.selectedBody, passes it with 180.0F to MinimapRenderer.directionForFacing, and
 * redraws the character with the shared face, color, difficulty and slot settings.
 */
package unnamed;

import android.view.View;

public final class RotateClickListener2 implements View.OnClickListener {
	public final CharacterAdapter adapter;
	public final CharacterViewHolder holder;

	public RotateClickListener2(CharacterAdapter adapter, CharacterViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		CharacterAdapter.selectedBody++;
		// Subtracting 8 wraps the step, so 7 goes to 8 and then back to 0.
		if (CharacterAdapter.selectedBody >= 8) {
			CharacterAdapter.selectedBody -= 8;
		}

		var rotation = MinimapRenderer.directionForFacing(180.0F, (byte) CharacterAdapter.selectedBody);
		CharacterAdapter.showCharacter(this.adapter, this.holder.character, CharacterAdapter.difficulty, CharacterAdapter.maxSlots, rotation, CharacterAdapter.selectedFace, CharacterAdapter.selectedColor);
	}
}
