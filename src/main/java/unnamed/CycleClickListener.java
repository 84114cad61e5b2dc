/*
 * Handles a click by moving CharacterAdapter's shared selectedBody one step back. It then
 * redisplays the clicked holder's character with that value turned into an angle, and keeps the
 * other shared selections unchanged.
 */
package unnamed;

import android.view.View;

public final class CycleClickListener implements View.OnClickListener {

   public final CharacterAdapter adapter;
   public final CharacterViewHolder item;

   public CycleClickListener(CharacterAdapter adapter, CharacterViewHolder item) {
      this.adapter = adapter;
      this.item = item;
   }

   // Steps back through the eight directions, wrapping around at zero.
   @Override
   public final void onClick(View view) {
      // Example: a selectedBody of 0 becomes -1 here and then 7 below, so the value stays in 0–7.
      int index = CharacterAdapter.selectedBody - 1;
      CharacterAdapter.selectedBody = index;
      if(index < 0) {
         index += 8;
         CharacterAdapter.selectedBody = index;
      }

      // The wrapped index is passed as a byte together with 180 to get the angle handed to
      // showCharacter.
      int angle = MinimapRenderer.directionForFacing(180.0F, (byte)CharacterAdapter.selectedBody);
      CharacterAdapter.showCharacter(this.adapter, this.item.character, CharacterAdapter.difficulty, CharacterAdapter.maxSlots, angle,
            CharacterAdapter.selectedFace, CharacterAdapter.selectedColor);
   }
}
