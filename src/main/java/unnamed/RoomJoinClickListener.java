/*
 * Dialog click handler that ignores which button was pressed. It sends a PacketWriter built from
 * the room id, a true flag and code 23 over the dispatcher's channel.
 */
package unnamed;

import android.content.DialogInterface;

public final class RoomJoinClickListener implements DialogInterface.OnClickListener {

   public final int roomId;

   public RoomJoinClickListener(final int id) {
      this.roomId = id;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      final ServerConnection connection = GameLauncher.dispatcher.channel;
      final PacketWriter packet = new PacketWriter(this.roomId, true, 23);
      if (connection == null) {
         new FallbackHandler().handle(false);
         return;
      }
      connection.send(packet);
   }
}
