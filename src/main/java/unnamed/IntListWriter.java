/*
 * Builds a message with value 398 holding an item index and then a list of indices, each sized by
 * the wideIds setting.
 */
package unnamed;

public final class IntListWriter extends AbstractShortHolder {

    public IntListWriter(int itemIndex, int[] itemIndices) {
        super();
        this.value = 398;
        // A null list becomes three zeros, so three zero entries always follow the index.
        final int[] array = itemIndices == null ? new int[3] : itemIndices;
        // Wide ids write ints; narrow ids truncate each value to a short.
        if (GameLauncher.settings.wideIds) {
            this.buffer.putInt(itemIndex);
            for (int value2 : array) {
                this.buffer.putInt(value2);
            }
        } else {
            // Example: 70000 cast to short becomes 4464.
            this.buffer.putShort((short) itemIndex);
            for (int value : array) {
                this.buffer.putShort((short) value);
            }
        }
    }
}
