/*
 * Outgoing packet whose id is PacketType.BC_RESOURCEACK2's. writeFields writes the resourceId,
 * passed through IdCodec.wrap, as an int, then secondValue, thirdValue and firstValue as longs in
 * that order, then chars via StringTable.write. encode and decode hand the buffer to RarUtils.
 */
package unnamed;

import android.text.InputFilter;

import java.nio.ByteBuffer;

public class ResourceAckPacket implements Writable, PacketCodec{
   public int resourceId;
   public long firstValue;
   public long secondValue;
   public char[] chars;
   public long thirdValue;

   @Override
   public final short getId() {
      return PacketType.BC_RESOURCEACK2.id;
   }

   @Override
   public final void writeFields(ByteBuffer buffer) {
      int i = IdCodec.wrap(this.resourceId);
      if(buffer==null){
            new TextFilterCompat().setEnabled(false);
            return;
      }

      // The fixed part takes 4 + 3 × 8 = 28 bytes, so the buffer needs that much room before the
      // chars.
      buffer.putInt(i);
      long l = this.secondValue;

      if(buffer==null){
         new ViewAnimator().getScaleY();
         return;
      }

      // The longs are written as second, third, first, so readers must expect that order, not the
      // declaration order.
      buffer.putLong(l);
      l = this.thirdValue;

      if(buffer==null){
         InputFilter inputFilter[] = new InputFilter[4];
         new TextFilterCompat().setFilters(inputFilter);
         return;
      }

      buffer.putLong(l);
      l = this.firstValue;

      if(buffer==null){
         new ViewAnimator().setPivotX(7.0E-45F);
         return;
      }

      buffer.putLong(l);

      StringTable.write(buffer, this.chars);
   }

   @Override
   public final ReportInfo decode(ByteBuffer buffer) {
      return RarUtils.parse(this, buffer);
   }

   @Override
   public final void encode(ByteBuffer buffer) {
      RarUtils.write(this, buffer);
   }

   @Override
   public final short getCode() {
      // Returns the same id as getId, so both codes always agree.
      return getId();
   }

   /** An outgoing packet: nothing is read from the buffer. */
   @Override
   public final void encode(ByteBuffer buffer, int requestId, boolean success, int data) {
   }

   @Override
   public final boolean isAck() {
      return true;
   }

}
