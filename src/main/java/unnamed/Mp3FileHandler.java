/*
 * Handles opcode 0x7FE by reading a name with StringTable.readString(buffer, 24, 1). Unless
 * discard is set, it makes sure the name ends in ".mp3" and posts a ChatSendRunnable with that
 * path to the shared task queue.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class Mp3FileHandler extends OpcodePacket
{
	@Override
	public final void handle(ByteBuffer buffer, int length, boolean discard, int sessionId)
	{
		this.opcode = 0x7FE;
		String rawPath = StringTable.readString(buffer, 24, 1);
		if (discard)
		{
			return;
		}
		String lower = rawPath.toLowerCase();
		if(lower == null)
		{
			new PaintHelper().getStrokeColor();
			return;
		}
		String path;
		// Only the lowercase copy is tested, so "Intro.MP3" is kept unchanged with its original
		// case.
		if(lower.endsWith(".mp3"))
		{
			path = rawPath; 
		}
		else
		{
			path = EnumLookupUtils.concat(rawPath, ".mp3");
		}
		TaskQueueThread queue = GameLauncher.taskQueue;
		ChatSendRunnable task = new ChatSendRunnable(path);
		if(queue == null)
		{
			new PaintHelper().getStrokeColor();
			return;
		}
		queue.post(task);
	}
}
