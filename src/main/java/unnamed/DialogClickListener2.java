/*
 * Android dialog click listener that wraps its stored click id in a PacketWriter and queues it on
 * the global dispatcher. When no dispatcher is set, it runs a fallback call instead.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
   public final int clickId;

   public DialogClickListener2(int clickId) {
      this.clickId = clickId;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      ActionDispatcher2 dispatcher = GameLauncher.dispatcher;
      PacketWriter packet = new PacketWriter(this.clickId, false, 28);
      if (dispatcher == null) {
         (new WindowInsetsCompatBuilder()).fallback();
         return;
      }

      dispatcher.enqueue(packet);
   }
}
