/*
 * Reads offsets out of a ByteBuffer table: init locates a vtable relative to the table position
 * and stores its length, and offset reads short entries from it. Call init before offset; a null
 * buffer leaves everything 0.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ByteBufferTable {
    public ByteBuffer buffer;
    public int vtableLength;
    public int position;
    public int vtableStart;

    public ByteBufferTable() {

        if (ByteBufferUtils.instance == null) {
            ByteBufferUtils.instance = new ByteBufferUtils();
        }
    }

    public final void init(int position, ByteBuffer buffer) {
        this.buffer = buffer;
        short length;
        if (buffer != null) {
            this.position = position;
            if (buffer == null) {
                new ViewHelper().getScaleX();
                return;
            }
            // The int stored at position is subtracted, so position 100 holding 20 puts the vtable
            // at 80, and the short at 80 becomes vtableLength.
            int start = this.vtableStart = position - buffer.getInt(position);
            ByteBuffer current = this.buffer;
            if (current == null) {
                new ViewHelper().getPivotX();
                return;
            }
            length = current.getShort(start);
        } else {
            length = 0;
            this.position = 0;
            this.vtableStart = 0;
        }

        this.vtableLength = length;
    }

    /**
     * index is a byte offset into the vtable; anything at or past vtableLength yields 0, for
     * example offset(8) when the length is 8.
     */
    public final int offset(int index) {
        short value;
        if (index < this.vtableLength) {
            ByteBuffer current = this.buffer;
            int at = this.vtableStart + index;
            if (current == null) {
                new ViewHelper().getGroupName();
                return 0;
            }
            value = current.getShort(at);
        } else {
            value = 0;
        }

        return value;
    }
}
