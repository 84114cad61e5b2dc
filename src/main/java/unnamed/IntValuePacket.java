package unnamed;

import java.nio.ByteBuffer;

public final class IntValuePacket implements PacketCodec {
  public int value;

  @Override
  public final ReportInfo decodePacket(ByteBuffer buffer) {
    return RarUtils.decodeWith(this, buffer);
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
    // The second int is read and discarded. Overflow skips only the selection, so both ints are
    // always consumed.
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
