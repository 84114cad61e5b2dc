/*
 * Packet with id 415 that carries one int, written as four bytes in the buffer's byte order. It
 * reports no header and passes encoded writing to RarUtils.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class IntPacket implements Writable {

   public int value;

   public IntPacket() {
   }

   public IntPacket(final int v) {
      this.value = v;
   }

   @Override
   public final short getId() {
      return 415;
   }

   @Override
   public final void writeTo(final ByteBuffer b) {
      final int v = this.value;
      if (b == null) {
         new FallbackTask().execute();
         return;
      }
      b.putInt(v);
   }

   @Override
   public final void writeEncoded(final ByteBuffer b) {
      RarUtils.write(this, b);
   }

   @Override
   public final boolean hasHeader() {
      return false;
   }
}
