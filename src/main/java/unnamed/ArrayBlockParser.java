/*
 * Reads `size` consecutive BlockRecord entries from the buffer into a local array after setting
 * this handler's opcode, then checks the compressed flag.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ArrayBlockParser extends BasePacketHandler {
   @Override
   public final void handle(ByteBuffer buffer, int size, boolean compressed, int gameVersion) {
      this.opcode = 2437;
      BlockRecord[] records = new BlockRecord[size];

      for(int i = 0; i < size; ++i) {
         BlockRecord record = new BlockRecord(buffer);
         records[i] = record;
      }

      if (!compressed) {
         this.unhandled();
         throw null;
      }
   }
}
