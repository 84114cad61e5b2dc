/*
 * Decodes a fixed layout of two ints, two shorts and a flags byte, then a trailing field whose
 * shape depends on the login session format. Unless the decode is disposable, the values go to
 * BaseExecutorHost.execute.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.nio.ByteBuffer;

public final class InfoPacket extends OpcodePacket {
  public int x, y;

  public short width;
  public short height;

  public byte flags;
  public byte extra;

  @Override
  public final void decode(ByteBuffer packet, int length, boolean disposable, int side) {
    opcode = 287;

    if (null == packet) {
      new ViewAnimator().getTranslateY();
      return;
    } else {
      x = packet.getInt();
    }
    if (null == packet) {
      new PaintHelper().setStrokeColor(-7);
      return;
    } else {
      y = packet.getInt();
    }
    if (null == packet) {
      new FileCache().finalize();
      return;
    } else {
      width = packet.getShort();
    }
    if (null == packet) {
      new ShortPairRecord().reset();
      return;
    } else {
      height = packet.getShort();
    }
    if (null == packet) {
      Activity activity = new Activity();
      new ActivityCallbacks3().onActivityPreStopped(activity);
      return;
    } else {
      flags = packet.get();
    }

    // In the new format the trailing field is a four-byte int that is read and discarded, which
    // makes the record 4+4+2+2+1+4 = 17 bytes. The old format reads one byte into extra, for 14
    // bytes.
    if (GameLauncher.loginSession.newFormat) {
      if (null == packet) {
        Bundle bundle = new Bundle();
        new StateSaver2().onSaveInstanceState(bundle);
        return;
      } else {
        // extra is not assigned in this branch, so it keeps whatever the field already holds,
        // which is 0 on a fresh instance.
        packet.getInt();
      }
    } else {
      extra = packet.get();
    }

    if (disposable) return;
    // extra reaches execute as a boolean, where any nonzero byte means true.
    BaseExecutorHost.execute(x, y, width, height, flags, 1, extra != 0, 1);
  }
}
