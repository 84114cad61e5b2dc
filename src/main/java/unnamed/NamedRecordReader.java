/*
 * Reads one named record from a buffer. The record holds an index into a pooled int array, an int
 * value, an int length and a name of entrySize chars. Unless the record is for an enemy, it passes
 * the name and numbers to NativeBridge.record.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class NamedRecordReader extends RecordReaderBase {
    @Override
    public final void readRecord(ByteBuffer data, int entrySize, boolean isEnemy, int extra) {
        int[] buffer = ArrayPool.obtainInts(4);
        if (data == null) {
            (new ErrorReporter2()).report();
        } else {
            // The first int is not stored itself; it is used as an index into the array from
            // ArrayPool.obtainInts(4).
            this.nameIndex = buffer[data.getInt()];
            if (data == null) {
                (new ViewHelper()).getPivotY();
            } else {
                this.value = data.getInt();
                if (data == null) {
                    (new ByteHelper()).isStateful();
                } else {
                    this.length = data.getInt();
                    // Each getInt advances the buffer's position, so the name is read from just
                    // after the three ints.
                    this.name = ByteBufferUtils.readChars(data, entrySize);
                    if (!isEnemy) {
                        NativeBridge.record(new String(this.name), this.nameIndex, this.value, this.length, 0L);
                    }
                }

            }
        }
    }
}
