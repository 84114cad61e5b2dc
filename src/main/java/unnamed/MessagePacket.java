/*
 * Reads as its ItemHandler parent does, then sets version to 2452 whatever was read.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class MessagePacket extends ItemHandler {

   @Override
   public final void read(ByteBuffer buffer, int offset, boolean flag, int value) {
      super.read(buffer, offset, flag, value);
      this.version = 2452;
   }

}
