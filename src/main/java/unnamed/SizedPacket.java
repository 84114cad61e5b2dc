package unnamed;

import java.nio.ByteBuffer;

public class SizedPacket implements PacketCodec {
  public short height;
  public short width;
  public short flags;
  /**
   * The payload starts as 24 zero bytes.
   */
  public byte[] payload = new byte[24];

  @Override
  public final short getId() {
    return 418;
  }

  @Override
  public final ReportInfo decode(ByteBuffer buffer) {
    // Decoding is delegated to RarUtils.decode, with this instance as the target.
    return RarUtils.decode(this, buffer);
  }
}
