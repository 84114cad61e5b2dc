package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class PacketHeader2 {
  public short type;

  public PacketHeader2(ByteBuffer buffer) {
    this.type = buffer.getShort();
    // The length field is four bytes when wideIds is set, otherwise two. A wrong width shifts
    // every later field.
    if (GameLauncher.settings.wideIds) {
      buffer.getInt();
    } else {
      buffer.getShort();
      MessageDigest digest = DigestHolder.digest;
    }

    buffer.get();
    new EquipSlotInfo(buffer);
  }
}
