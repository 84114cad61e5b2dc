/*
 * Handles opcode 1086 by building count PacketEntry objects from the buffer, then returns if
 * rejecting and otherwise calls unhandled().
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ArrayHandler extends BasePacketHandler {
  @Override
  public final void handle(ByteBuffer buffer, int count, boolean rejecting, int flags) {
    this.opcode = 1086;
    PacketEntry[] entries = new PacketEntry[count];
    
    for (int i = 0; i < count; ++i) {
      entries[i] = new PacketEntry(buffer);
    }
    
    if (rejecting) {
      return;
    }
    
    unhandled();
  }
}
