/*
 * Ignores the payload and, unless the packet is truncated, activates the dispatcher's read state
 * and queues a ViewportConfig with the current size, display density and window scale.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ResponseHandler extends BasePacketHandler
{
	@Override
	public final void handle(ByteBuffer immutableData, int flags, boolean truncated, int plainSizeEstimate)
	{
		opcode = -28635;

		if (truncated)
			return;

		final ReadState readState = GameLauncher.dispatcher.readState;
		if (readState == null)
			return;

		readState.setActive(true);

		final CommandQueue queue = GameLauncher.dispatcher;
		final ViewportConfig event = new ViewportConfig(GameLauncher.dispatcher.size.x, GameLauncher.dispatcher.size.y, GameLauncher.dispatcher.getResources().getDisplayMetrics().density, GameLauncher.dispatcher.windowScale);

		if (queue == null)
			return;

		queue.enqueue(event);
	}
}
