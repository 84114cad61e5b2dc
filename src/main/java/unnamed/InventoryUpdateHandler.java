/*
 * Handles packet 379. It turns each short slot number into a gear from the session and hands the
 * gears and their indices to the glyph renderer with an update callback.
 */
package unnamed;

import java.nio.ByteBuffer;

//Packet 379
public final class InventoryUpdateHandler extends BasePacketHandler
{
	@Override
	public final void handle (ByteBuffer buffer, int length, boolean skipped, int antiCheatData)
	{
		this.opcode = 379;
		short[] slots = StringTable.readShorts (buffer, length);
		
		if (skipped)
			return;
		
		//Compute the actual index from the short one
		int[] intSlots = new int[slots.length];
		Gear[] gears = new Gear[slots.length];
		
		for (int i = 0; i < slots.length; i++)
		{
			// Wire slots are offset by 2, so a short of 5 maps to gear index 3.
			int real = slots[i] - 2;
			intSlots[i] = real;
			gears[i] = GameLauncher.dispatcher.session.gears.get (intSlots[i]);
			// A single missing gear aborts the whole update, and nothing is rendered.
			if (gears[i] == null)
			{
				ErrorLogger.log ("Couldn't find inventory item for given index. Possible inventory desync");
				return;
			}
		}
		
		GlyphRenderer glyphs = GameLauncher.dispatcher.imageLoader.glyphRenderer;
		UpdateCallback callback = new UpdateCallback();
		glyphs.render (gears, intSlots, callback);
	}
}
