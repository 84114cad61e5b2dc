/*
 * Decodes a packet carrying one int and passes that value to GameLauncher.selection unless the
 * overflow flag is set.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class IntValuePacket extends OpcodePacket {
  public int value;

  @Override
  public final ReportInfo decode(ByteBuffer buffer) {
    return RarUtils.parse(this, buffer);
  }

  @Override
  public final short getOpcode() {
    return 426;
  }

  @Override
  public final void decode(ByteBuffer buffer, int remaining, boolean overflow, int length) {
    value = buffer.getInt();
    if (buffer == null) {
      throw null;
    }
    // The second int is read only to move the buffer past it; its value is discarded.
    buffer.getInt();
    if (overflow) {
      return;
    }
    if (GameLauncher.selection == null) {
      throw null;
    }
    GameLauncher.selection.select(value);
  }
}
