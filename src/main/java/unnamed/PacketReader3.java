/*
 * Decodes a packet that updates one item. It reads an item id, three shorts and a flag byte, then,
 * unless discarding, finds or creates the item's CommentBlock in the session registry, updates it
 * and refreshes the skill screen and item views. The reads must keep this order because each get
 * advances the buffer position. All shared state is reached through the static
 * GameLauncher.dispatcher.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;


import java.nio.ByteBuffer;

public final class PacketReader3 extends OpcodePacket {
   @Override
   public final void read(ByteBuffer buffer, int size, boolean discard, int mode) {
      // The opcode is set before any field is read, so it is set even when the body is discarded.
      this.opcode = 270;
      if (buffer == null) {
         new Sprite().draw();
      } else {
         // Body layout is short item id, shorts first, second and third, then one flag byte, for 9
         // bytes in total.
         short itemId = buffer.getShort();
         if (buffer == null) {
            new ErrorReporter2().report();
         } else {
            short first = buffer.getShort();
            if (buffer == null) {
               Bundle bundle = new Bundle();
               Activity activity = new Activity();
               new ActivityCallbacks().onActivityCreated(activity, bundle);
            } else {
               short second = buffer.getShort();
               if (buffer == null) {
                  new AlphaHelper().setAlpha(Float.intBitsToFloat(0xfffffffa));
               } else {
                  short third = buffer.getShort();
                  if (buffer == null) {
                     Activity activity = new Activity();
                     new ActivityCallbacks2().onActivityStarted(activity);
                  } else {
                     byte flag = buffer.get();
                     // With discard true the fields have still been read, so the buffer moves past
                     // this packet but no state changes.
                     if (!discard) {
                        ItemRegistry items = GameLauncher.dispatcher.session.itemRegistry;
                        if (items == null) {
                           new ViewAnimator().setTranslateY(4e-45F);
                           return;
                        }

                        // An unknown item id gets a fresh CommentBlock registered under that id
                        // before the update, so later packets for the same id find it.
                        CommentBlock block = items.find(itemId);
                        if (block == null) {
                           block = new CommentBlock();
                           items = GameLauncher.dispatcher.session.itemRegistry;
                           if (items == null) {
                              new PaintHelper().setStrokeColor(5);
                              return;
                           }

                           items.register(itemId, block);
                        }

                        // The level is taken from the existing block and passed back, so this
                        // packet does not supply a new level.
                        int level = block.level;
                        boolean enabled;
                        // Any non-zero byte counts as enabled, for example 0x01 or 0xFF; only 0
                        // disables.
                        if (flag != 0) {
                           enabled = true;
                        } else {
                           enabled = false;
                           if (block == null) {
                              Intent intent = new Intent();
                              new ComponentActivity().onActivityResult(-2, 3, intent);
                              return;
                           }
                        }

                        block.update(itemId, level, first, second, third, enabled);
                        DraggableDialogPanel panel = GameLauncher.dispatcher.imageLoader.skillScreen;
                        if (panel == null) {
                           new ViewAnimator().getPivotY();
                           return;
                        }

                        // The skill screen is refreshed only while it is attached, so a detached
                        // panel is not redrawn.
                        if (panel.isAttached()) {
                           ConnectionStatus status = GameLauncher.dispatcher.imageLoader.skillScreen;
                           if (status == null) {
                              new PaintHelper().setStrokeColor(6);
                              return;
                           }

                           status.refresh();
                        }

                        // The item refresh runs whether or not the skill screen is attached.
                        ImageLoader2 session = GameLauncher.dispatcher.imageLoader;
                        if (session == null) {
                           ErrorInfo info = new ErrorInfo();
                           new ErrorReporter2().show(info);
                        } else {
                           session.refreshItems();
                        }

                     }
                  }
               }
            }
         }
      }
   }
}
