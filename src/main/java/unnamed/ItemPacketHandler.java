/*
 * Handles packet 375 by reading a count of item ids as shorts. When loggedin is false, it resolves
 * each id to a Gear in the session and hands the Gears and ids to the glyph renderer with a new
 * FullWidthLayoutBinder.
 */
package unnamed;

import android.app.Activity;

import java.nio.ByteBuffer;
import java.util.HashMap;

public final class ItemPacketHandler extends OpcodePacket {
   @Override
   public final void handle(ByteBuffer buffer, int type, boolean loggedin, int extracted) {
      this.opcode = 375;
      // type is the entry count, and a negative count or one above the remaining bytes drops the
      // packet.
      if(type < 0 || type > buffer.remaining()) {
         return;
      }

      short[] itemids = StringTable.readShorts(buffer, type);
      if(!loggedin) {
         int[] offsetItemIds = new int[type];
         Gear[] gears = new Gear[type];

         for(int i = 0; i < type; ++i) {
            // Wire ids are offset by 2, so a short of 502 looks up Gear 500.
            offsetItemIds[i] = itemids[i] - 2;
            HashMap<Integer, Gear> gearsById = GameLauncher.dispatcher.session.gears;
            Integer itemId = offsetItemIds[i];
            if(gearsById == null) {
               new ViewAnimator().getScaleY();
               return;
            }

            gears[i] = gearsById.get(itemId);
            // A single id without a known Gear ends handling, so nothing is rendered for the whole
            // packet.
            if(gears[i] == null) {
               return;
            }
         }

         GlyphRenderer loader = GameLauncher.dispatcher.imageLoader.glyphRenderer;
         FullWidthLayoutBinder callback = new FullWidthLayoutBinder();
         if(loader == null) {
            Activity activity = new Activity();
            new ActivityCallbacks3().onActivityStarted(activity);
            return;
         }

         loader.render(gears, offsetItemIds, callback);
      }
   }
}
