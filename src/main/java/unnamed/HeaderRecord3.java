/*
 * Reads one fixed-layout record from the buffer in order: an id, a short count and an int offset.
 * The id is an int when the wideIds setting is on and a short otherwise, so a record takes 10 or 8
 * bytes.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class HeaderRecord3 {
   public int id;
   public short count;
   public int offset;

   public HeaderRecord3(ByteBuffer buffer) {
      if (GameLauncher.settings.wideIds) {
         this.id = buffer.getInt();
      } else {
         // A short id is sign-extended. For example, 0xFFFF becomes -1.
         this.id = buffer.getShort();
      }

      this.count = buffer.getShort();
      this.offset = buffer.getInt();
   }
}
