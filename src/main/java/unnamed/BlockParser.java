/*
 * Decodes a packet that starts with two shorts used as an origin position. When the configured
 * version is at or above a threshold, a third short follows. A single byte comes next. For
 * uncompressed packets, the position and whether that byte equals 1 go to
 * PacketDecoder2.notifyEquip.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BlockParser extends OpcodePacket {
   @Override
   public final void handle(ByteBuffer buffer, int size, boolean compressed, int gameVersion) {
      this.opcode = 170;
      if (buffer == null) {
         (new StringTable()).reportError(1);
         return;
      }

      short originX = buffer.getShort();
      if (buffer == null) {
         (new AlphaHelper()).getAlpha();
         return;
      }

      short originY = buffer.getShort();
      if (GameLauncher.settings.version >= 20100629) {
         if (buffer == null) {
            (new StringTable()).reportError(5);
            return;
         }

         // This short is present only from the version threshold on, and it is read only to
         // advance the buffer past it.
         buffer.getShort();
         if (buffer == null) {
            (new StateHelper()).isStateful();
            return;
         }
      }

      // Only the exact value 1 counts as true. For example, 0 and 2 both become false in the
      // notifyEquip call.
      byte terrainHigh = buffer.get();
      if (compressed) {
         return;
      }

      PacketDecoder2.notifyEquip(originX, originY, terrainHigh == 1);
   }
}
