package unnamed;

import java.nio.ByteBuffer;

public final class OffsetCommandDecoder extends Packet2 {

  @Override
  public void decode(ByteBuffer input, int offset, boolean discard, int length) {
    // sequence is stored before the short is read, even when discard is set.
    sequence = input.getInt();

    if (input == null) {
      int[] arr = new int[4];
      new StateDrawable().onStateChange(arr);
    } else {
      final short f0 = input.getShort();

      // Both fields are always consumed; discard only skips execution.
      if (!discard) {
        CommandExecutor.execute(f0, sequence, 0);
      }
    }
  }
}
