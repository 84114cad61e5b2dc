/*
 * Decodes a character deletion result and shows a long toast when the outcome is a failure. Two
 * ints are read in order. The first is skipped, and the second indexes a lookup table that turns
 * the raw value into a result code. Any code other than 2 is reported with its name.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;


import java.nio.ByteBuffer;

public final class DeleteCharacterResult extends OpcodePacket {

  @Override
  public final void decode(ByteBuffer packet, int length, boolean disposable, int side) {
    // The opcode is set on every decode, before any bytes are read.
    opcode = 2090;
    if (null == packet) {
      Bundle bundle = new Bundle();
      Activity activity = new Activity();
      new ActivityCallbacks().onActivitySaveInstanceState(activity, bundle);
      return;
    } else {
      // This value is read only to move the buffer past it, so the next getInt lands on cid.
      packet.getInt();
    }
    if (null == packet) {
      new LinearLayoutManager()._͕̤́();
      return;
    } else {
      int cid = packet.getInt();
      // A disposable decode still consumes both ints, but it shows nothing.
      if (disposable) return;
      // cid is used directly as an index into the table from ArrayPool.obtain(6), so a value
      // outside that table throws ArrayIndexOutOfBoundsException.
      int deleteCode = ArrayPool.obtain(6)[cid];
      if (deleteCode != 2) {

        Dispatcher context = GameLauncher.dispatcher;
        StringBuilder builder = EnumLookupUtils.createBuilder("Failed to delete character, error ");
        String errorMsg = EnumLookupUtils.resultName(deleteCode);

        if (null == builder) {
          new ObjectHolder().hold(new Object());
          return;
        } else {
          builder.append(errorMsg);

          if (null == builder) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityCreated(activity, bundle);
            return;
          } else {
            String text = builder.toString();
            // GameLauncher.dispatcher serves as the toast's Context.
            Toast t = Toast.makeText(context, text, Toast.LENGTH_LONG);
            if (null == t) {
              new PaintHelper().setTrimPathStart(4e-45f);
              return;
            } else {
              t.show();
            }
          }
        }
      }
    }
  }
}
