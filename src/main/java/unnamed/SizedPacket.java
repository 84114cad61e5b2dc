/*
 * Packet codec for code 418 whose decode delegates to RarUtils.parse; its encode step does
 * nothing.
 */
package unnamed;

import java.nio.ByteBuffer;

public class SizedPacket implements PacketCodec {
  public short height;
  public short width;
  public short flags;
  /**
   * Starts as 24 zero bytes.
   */
  public byte[] payload = new byte[24];

  @Override
  public final short getCode() {
    return 418;
  }

  @Override
  public final ReportInfo decode(ByteBuffer buffer) {
    return RarUtils.parse(this, buffer);
  }

  /** Nothing of the record is read from the buffer. */
  @Override
  public void encode(ByteBuffer buffer, int requestId, boolean success, int data) {
  }
}
