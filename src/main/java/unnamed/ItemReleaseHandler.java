/*
 * Handles packet 441: reads an actor id, finds its view, marks the sprite's two timer tracks and
 * drops them, then clears the sprite timer and the view's main counter.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ItemReleaseHandler extends OpcodePacket {

	@Override
	public void handle(final ByteBuffer buffer, final int length, final boolean isEnc, final int opcode) {
		packetId = 441;
		final int id = buffer.getInt();
		// The id is read before this check, so the buffer advances even when isEnc makes the
		// packet be ignored.
		if (isEnc) return;
		final TouchController objs = GameLauncher.selection;
		final ActorView view = objs.getActorView(id);
		// An unknown id, or a unit with no sprite, ends handling with nothing changed.
		if (view == null) return;
		final UnitValue entity = view.unit;
		final ActorSprite sprite = entity.getSprite();
		if (sprite == null) return;
		final DualTrackState pack = sprite.timer;
		if (pack != null) {
			if (pack.first != null) {
				// Each track gets startTime 1 before it is dropped from the pair.
				pack.first.startTime = 1L;
				pack.first = null;
			}
			if (pack.second != null) {
				pack.second.startTime = 1L;
				pack.second = null;
			}
			sprite.timer = null;
		}
		view.counterMain = null;
	}
}
