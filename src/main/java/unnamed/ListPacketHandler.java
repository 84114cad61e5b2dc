/*
 * Handles packet 744 by reading a count of GearProto entries in the configured settings version.
 * It passes them to BaseExecutorHost.execute only when loggedin is false.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ListPacketHandler extends OpcodePacket {
   @Override
   public final void handle(ByteBuffer buffer, int type, boolean loggedin, int extracted) {
      this.opcode = 744;
      if(type < 0 || type > buffer.remaining()) {
         return;
      }

      GearProto[] processors = new GearProto[type];

      // Entries are read even when loggedin is true, so the buffer advances past them either way.
      for(int i = 0; i < type; ++i) {
         processors[i] = GearProto.read(buffer, GameLauncher.settings.version, false);
      }

      if(!loggedin) {
         BaseExecutorHost.execute(processors);
      }
   }
}
