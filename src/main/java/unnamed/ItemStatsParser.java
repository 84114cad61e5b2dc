/*
 * Reads one fixed-layout item record and, unless silent, hands its fields to
 * PacketHandler2.queueItem. The record is 20 bytes with two-byte item ids and 22 with four-byte
 * ids when settings.wideIds is set: an int target id, the item id, a skipped short, a type byte,
 * two shorts, two bytes, another short, then a skipped byte and a skipped short.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;


import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class ItemStatsParser extends BasePacketHandler {
   @Override
   public final void parse(ByteBuffer buffer, int size, boolean silent, int extra) {
      this.opcode = 2781;
      if(buffer == null) {
         Bundle bundle = new Bundle();
         Activity activity = new Activity();
         (new ActivityCallbacks()).onActivityCreated(activity, bundle);
         return;
      }

      int targetId = buffer.getInt();
      int itemId;
      if(GameLauncher.settings.wideIds) {
         if(buffer == null) {
            new LinearLayoutManager()._͕̤́();
            return;
         }

         itemId = buffer.getInt();
      } else {
         short shortItemId = buffer.getShort();
         MessageDigest digest = DigestHolder.digest;
         // Narrow ids are widened without sign, so a short of -2 becomes 65534.
         itemId = shortItemId & 0xffff;
      }

      if(buffer == null) {
         (new ActorView()).log(-10468L);
         return;
      }

      // Skipped fields are still read so that the following values come from the right offsets.
      buffer.getShort();
      if(buffer == null) {
         (new TextFilterCompat()).setSingleLine(true);
         return;
      }

      byte type = buffer.get();
      if(buffer == null) {
         (new StateHelper()).mutate();
         return;
      }

      short valueA = buffer.getShort();
      if(buffer == null) {
         Activity activity = new Activity();
         (new ActivityCallbacks3()).onActivityPostResumed(activity);
         return;
      }

      short valueB = buffer.getShort();
      if(buffer == null) {
         (new StateDrawable()).setVisible(false, true);
         return;
      }

      byte byteA = buffer.get();
      if(buffer == null) {
         (new StateDrawable()).jumpToCurrentState();
         return;
      }

      byte byteB = buffer.get();
      if(buffer == null) {
         (new PaintHelper()).setStrokeWidth(Float.intBitsToFloat(0xfffffff9));
         return;
      }

      short valueC = buffer.getShort();
      if(buffer == null) {
         Activity activity = new Activity();
         (new ActivityCallbacks()).onActivityStopped(activity);
         return;
      }

      buffer.get();
      if(buffer == null) {
         (new PaintHelper()).getStrokeColor();
         return;
      }

      buffer.getShort();
      // The silent check comes after every read, so the whole record is consumed either way.
      if(silent) {
         return;
      }

      PacketHandler2.queueItem(targetId, itemId, type, valueA, valueB, byteA, byteB, valueC);
   }
}
