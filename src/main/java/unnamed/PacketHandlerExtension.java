/*
 * Reuses PacketHandler5's handling, then sets opcode 0x996, replacing whatever opcode the parent
 * call assigned.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class PacketHandlerExtension 
	extends PacketHandler5 {
	
	@Override
	public final void handle(
			ByteBuffer buffer, int count, boolean indexed, int index) {
		super.handle(buffer, count, indexed, index);
		
		opcode = 0x996;
	}
}
