/*
 * Reads three ints (id, x, y) from the buffer and applies them to an actor through updateActor.
 * The variant given at construction picks the opcode, 2423 for 0 and 2062 for any other value. It
 * also picks the bar flag passed on: true for variant 0 and false otherwise. When skip is set the
 * three ints are still consumed, so the buffer position advances the same way, but no actor is
 * touched.
 */
package unnamed;

import android.app.Activity;

import java.nio.ByteBuffer;

public final class PacketHandler4 extends OpcodePacket {
	public int id;
	public int x;
	public final int variant;

	public PacketHandler4(int variant) {
		super();
		this.variant = variant;
	}

	public final void handle(ByteBuffer buffer, int code, boolean skip, int signatureLength) {
		switch (variant) {
			case 0: {
				super.opcode = 2423;
				if (buffer == null) {
					(new ViewAnimator()).setPivotX(0.0F);
					return;
				} else {
					id = buffer.getInt();
					if (buffer == null) {
						(new StringTable()).load();
						return;
					} else {
						x = buffer.getInt();
						if (buffer == null) {
							(new ContainerNode()).init();
							return;
						} else {
							int y = buffer.getInt();
							if (skip) {
								break;
							}
							updateActor(id, x, y, true);
						}
					}
				}
				break;
			}
			default: {
				super.opcode = 2062;
				if (buffer == null) {
					Activity activity = new Activity();
					(new ActivityCallbacks3()).onActivityPostStarted(activity);
					return;
				}
				id = buffer.getInt();
				if (buffer == null) {
					(new StringTable()).loadRange(6);
					return;
				}
				x = buffer.getInt();
				if (buffer == null) {
					UriRequest[] items = new UriRequest[0];
					(new FontManager()).fill(items, 6);
					return;
				}
				int y = buffer.getInt();
				if (skip) {
					return;
				}

				updateActor(id, x, y, false);
			}
		}
	}

	/**
	 * Sets the hp (x) and max hp (y) of the actor with this id and then updates its bar from y and b.
	 */
	public static void updateActor(int id, int x, int y, boolean b) {
		ObjectTable objects = GameLauncher.objects;
		if (objects == null) {
			(new BufferSlicer()).slice();
			return;
		}
		// An id missing from the object table is ignored, and nothing else changes.
		ActorSprite item = objects.getActorSprite(id);
		if (item == null) {
			return;
		}
		// hp and maxHp are written before the view lookup, so they change even when no view is
		// updated.
		item.hp = x;
		item.maxHp = y;
		TouchController selection = GameLauncher.selection;
		if (selection == null) {
			(new ViewAnimator()).getTranslateY();
			return;
		}
		// For example, a y of 0 clears the bar while hp still becomes x.
		ActorView entityLayout = selection.getActorView(id);
		// A y above zero updates the view's hp bar (b: the player's colour); zero or below drops it.
		if (y > 0) {
			if (entityLayout == null) {
				int[] states = new int[1];
				(new StateHelper()).onStateChange(states);
				return;
			}
			entityLayout.updateBar(b);
		} else {
			entityLayout.bar = null;
		}
	}
}
