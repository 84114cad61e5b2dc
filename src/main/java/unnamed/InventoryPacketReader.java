/*
 * Parses an inventory packet under opcode 545. It first reads payloadLength PacketHeader2 records
 * from the buffer. Then, unless the packet is errored, it either shows string 425 in red in chat
 * when there are no records, or maps each header to a Gear from session.gears and passes the array
 * to the glyph renderer with a GearRenderCallback bound to this reader.
 */
package unnamed;

import android.app.Activity;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.HashMap;

public final class InventoryPacketReader extends OpcodePacket
{
	public PacketHeader2[] headers;

	@Override
	public final void read(ByteBuffer buf, int payloadLength, boolean errored, int errorCode)
	{
		opcode = 545;
		// Rejects a negative count, and any count above the bytes left in buf, before the array is
		// sized from it.
		if (payloadLength < 0 || payloadLength > buf.remaining())
		{
			throw new BufferUnderflowException();
		}
		headers = new PacketHeader2[payloadLength];
		for (int idx = 0; idx < headers.length; idx++)
		{
			headers[idx] = new PacketHeader2(buf);
		}
		// An errored packet has still had its records read from buf, but it causes no chat message
		// or rendering.
		if (errored)
		{
			return;
		}
		if (payloadLength == 0)
		{
			ChatState chatState = GameLauncher.dispatcher.imageLoader.chatState;
			StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
			if (strings == null)
			{
				Activity activity = new Activity();
				new ActivityPostLifecycleCallbacks().onActivityPostStarted(activity);
				return;
			}
			String errorString = strings.getString(425);
			if (chatState == null)
			{
				Activity activity = new Activity();
				new ActivityLifecycleListener().onActivityStarted(activity);
				return;
			}
			chatState.addMessage(errorString, 0xFF0000); // red
			return;
		}
		Gear[] gears = new Gear[headers.length];
		for (int idx = 0; idx < headers.length; idx++)
		{
			HashMap<Integer, Gear> allGears = GameLauncher.dispatcher.session.gears;
			// A header's type minus 2 is the gear key, e.g. type 7 looks up gear 5; a key not in
			// the map leaves null at that index.
			int gearId = headers[idx].type - 2;
			if (allGears == null)
			{
				new VectorGroup().setScaleX(Float.intBitsToFloat(0xfffffff8));
				return;
			}
			gears[idx] = allGears.get(gearId);
		}
		GlyphRenderer renderer = GameLauncher.dispatcher.imageLoader.glyphRenderer;
		GearRenderCallback callback = new GearRenderCallback(this, gears);
		if (renderer == null)
		{
			new VectorPath().getFillAlpha();
			return;
		}
		// gears keeps the same order as headers, and any entry may be null.
		renderer.render(gears, null, callback);
	}
}
