/*
 * Decodes an item notice from the server and posts the matching text to chat. Fields are read in a
 * fixed order: kind, param, item id, one skipped byte and the message type, with param and item id
 * taking four bytes when settings.wideIds is set and two otherwise. A silent call consumes those
 * fields and stops. Kind 1 with message type 0 takes its text from a short local list indexed by
 * param; every other pair looks the type up in DESCRIPTION_IDS and may format the string with the
 * item id or param.
 */
package unnamed;

import android.os.Bundle;


import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class ItemDescriptionParser extends BasePacketHandler {
   // message type -> string table id
   public static final int[][] DESCRIPTION_IDS = new int[][]{{0, 205}, {1, 203}, {2, 204}, {3, 809}, {4, 220}, {5, 234}, {6, 240}, {7, 247}, {8, 248}, {9, 581}, {10, 286}, {11, 1397}, {12, 1399}, {13, 1400}, {14, 1401}, {15, 1402}, {16, 1403}, {17, 1412}, {18, 1413}, {19, 1414}, {20, 1415}, {21, 1416}, {22, 1417}, {23, 1418}, {24, 1426}, {25, 1865}, {26, 1428}, {27, 1429}, {28, 1930}, {29, 1933}, {30, 1938}, {31, 1434}, {32, 1435}, {33, 1436}, {34, 1949}, {35, 1953}, {36, 1952}, {37, 1440}, {40, 1451}, {43, 1454}, {50, 1463}, {51, 1475}, {52, 1476}, {54, 1477}, {57, 1520}, {60, 1523}, {71, 1537}, {72, 1539}, {73, 1561}, {74, 1563}, {79, 1749}, {80, 1824}, {81, 1825}, {82, 1826}, {83, 1955}, {84, 2467}, {85, 2553}, {86, 0}, {87, 2564}, {88, 2627}, {89, 2983}, {90, 2998}, {91, 3007}};

   @Override
   public final void parse(ByteBuffer buffer, int size, boolean silent, int extra) {
      // The handler's opcode field is set to 272 on every call, before any field is read.
      this.opcode = 272;
      if(buffer == null) {
         (new ViewHelper()).setPivotX(3e-45F);
         return;
      }

      short kind = buffer.getShort();
      int param;
      if(GameLauncher.settings.wideIds) {
         if(buffer == null) {
            (new PaintHelper()).getFillColor();
            return;
         }

         param = buffer.getInt();
      } else {
         short shortParam = buffer.getShort();
         MessageDigest digest = DigestHolder.digest;
         // Narrow values are read as unsigned: a short of -1 becomes 65535.
         param = shortParam & 0xffff;
      }

      int itemId;
      if(GameLauncher.settings.wideIds) {
         if(buffer == null) {
            (new PaintHelper()).setStrokeColor(-5);
            return;
         }

         itemId = buffer.getInt();
      } else {
         short shortItemId = buffer.getShort();
         MessageDigest digest = DigestHolder.digest;
         itemId = 0xffff & shortItemId;
         if(buffer == null) {
            Object object = new Object();
            (new ObjectWrapper<>()).wrap(object);
            return;
         }
      }

      buffer.get();
      if(buffer == null) {
         (new PaintHelper()).getFillAlpha();
         return;
      }

      byte messageType = buffer.get();
      // Silent calls still consume every field, so the buffer ends at the same position either
      // way.
      if(silent) {
         return;
      }

      ChatState chat;
      String message;
      if(kind != 1 || messageType != 0) {
         message = null;
         // The scan has no break, but the table's keys are distinct, so at most one entry matches;
         // a type missing from it, such as 38, leaves message null.
         for(int index = 0; index < DESCRIPTION_IDS.length; ++index) {
            if(DESCRIPTION_IDS[index][0] == messageType) {
               StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
               int stringId = DESCRIPTION_IDS[index][1];
               if(strings == null) {
                  Bundle bundle = new Bundle();
                  (new ComponentActivity()).onCreate(bundle);
                  return;
               }

               message = strings.get(stringId);
               // Types 71 and 72 format the table string with the item id passed through
               // NumberFormatter.format(itemId, true); 71 adds param as a second argument.
               if(messageType == 71) {
                  Object[] args = new Object[2];
                  NumberFormatter numbers = GameLauncher.dispatcher.imageLoader.numberFormatter;
                  if(numbers == null) {
                     (new FileCache()).flush();
                     return;
                  }

                  args[0] = numbers.format(itemId, true);
                  args[1] = param;
                  message = String.format(message, args);
               } else if(messageType == 72) {
                  Object[] args = new Object[1];
                  NumberFormatter numbers = GameLauncher.dispatcher.imageLoader.numberFormatter;
                  if(numbers == null) {
                     (new PaintHelper()).getFillAlpha();
                     return;
                  }

                  args[0] = numbers.format(itemId, true);
                  message = String.format(message, args);
               } else if(messageType == 85 && param > 0) {
                  StringTable table = GameLauncher.dispatcher.imageLoader.strings;
                  if(table == null) {
                     (new ViewHelper()).getScaleX();
                     return;
                  }

                  message = String.format(table.get(2554), Integer.valueOf(param));
               } else if(messageType == 74 && param > 0) {
                  StringTable table = GameLauncher.dispatcher.imageLoader.strings;
                  if(table == null) {
                     (new Sprite()).update();
                     return;
                  }

                  message = String.format(table.get(1562), Integer.valueOf(param));
               } else if(messageType == 73) {
                  StringTable table = GameLauncher.dispatcher.imageLoader.strings;
                  if(table == null) {
                     (new PaintHelper()).getFillAlpha();
                     return;
                  }

                  message = String.format(table.get(1560), Integer.valueOf(param));
               } else if(messageType == 86) {
                  StringTable table = GameLauncher.dispatcher.imageLoader.strings;
                  if(table == null) {
                     (new ContainerNode()).build();
                     return;
                  }

                  message = table.get(param);
               } else if(messageType == 90 || messageType == 91) {
                  message = String.format(message, Integer.valueOf(param));
               }
            }
         }

         // Types without an entry post nothing.
         if(message == null) {
            return;
         }

         chat = GameLauncher.dispatcher.imageLoader.chatState;
         if(chat == null) {
            (new ViewHelper()).getLocalMatrix();
            return;
         }
      } else {
         // Param 0 to 8 selects one of these ids, for example 7 gives 384; any other param posts
         // nothing.
         int[] stringIds = new int[]{160, 161, 162, 163, 164, 165, 166, 384, 1305};
         if(param < 0 || param >= stringIds.length) {
            return;
         }

         chat = GameLauncher.dispatcher.imageLoader.chatState;
         StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
         int stringId = stringIds[param];
         if(strings == null) {
            new LinearLayoutManager()._͇̙͑();
            return;
         }

         message = strings.get(stringId);
      }

      // Both branches end here, posting the chosen text with the same fixed second argument.
      chat.addMessage(message, 16711680);
   }
}
