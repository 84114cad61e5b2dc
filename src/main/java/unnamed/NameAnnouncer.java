/*
 * Handles incoming packet 220, which carries one name. It skips a 16-bit field and reads the name
 * through StringTable. Unless skip is set, it records the name in the session's tag set, refreshes
 * the chat room's contacts and posts a formatted line to the chat.
 */
package unnamed;

import android.app.Activity;


import java.nio.ByteBuffer;
import java.util.HashSet;

public final class NameAnnouncer extends OpcodePacket {
  @Override
  public final void read(ByteBuffer buf, int size, boolean skip, int type) {
    opcode = 220;
    if (buf == null) {
      Activity activity = new Activity();
      new ActivityTracker().onActivityPostStarted(activity);
      return;
    }
    // The skipped short must be read first so the string read starts at the right position.
    buf.getShort();
    String name = StringTable.readString(buf, 0x18, 3);

    // When skip is set the bytes are still consumed, so the buffer stays aligned, but no state
    // changes.
    if (skip) {
      return;
    }

    ClientSession session = GameLauncher.dispatcher.session;

    // The tag set is created on the first name received, so later packets reuse the same instance.
    if (session.tagSet == null) {
      session.tagSet = new TagSet();
    }

    HashSet<StringKey> entries = GameLauncher.dispatcher.session.tagSet.keys;
    StringKey key = new StringKey(name);

    if (entries == null) {
      new ComponentActivity().setContentView(-5);
      return;
    }

    // StringKey defines no equals or hashCode, so a repeated name adds another entry instead of
    // matching the old one.
    entries.add(key);

    ChatRoomActivity panel = GameLauncher.dispatcher.imageLoader.chatRoomActivity;

    if (panel == null) {
      new FrameTimer().stop();
      return;
    }

    panel.updateContacts();

    ChatRoomActivity gui = GameLauncher.dispatcher.imageLoader.chatRoomActivity;
    StringTable stringTable = GameLauncher.dispatcher.imageLoader.strings;

    if (stringTable == null) {
      new Dispatcher().process();
      return;
    }

    // Entry 180 of the string table is used as a format template, and the received name fills its
    // placeholder.
    String message = String.format(
        stringTable.getString(180),
        name
    );

    if (gui == null) {
      new Scheduler().flush();
      return;
    }

    gui.appendLine(message, 0xFFFF);
  }
}
