package unnamed;

import java.nio.ByteBuffer;

public final class ResponseHandler extends BasePacketHandler
{
	@Override
	public final void handle(ByteBuffer immutableData, int flags, boolean truncated, int plainSizeEstimate)
	{
		// Set first so the opcode is recorded even when the packet is dropped.
		opcode = -28635;

		if (truncated)
			return;

		final ReadState readState = App.commands.readState;
		if (readState == null)
			return;

		readState.setActive(true);

		final CommandQueue queue = App.commands;
		// Takes the screen size, density and window scale as they are when the response arrives.
		final ViewportConfig event = new ViewportConfig(App.current.screenWidth, App.current.screenHeight, App.current.display.density, App.current.window.scale);

		if (queue == null)
			return;

		queue.enqueue(event);
	}
}
