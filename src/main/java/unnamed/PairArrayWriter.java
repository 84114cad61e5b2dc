/*
 * Builds a message with value 200 that lists pairs, each a short position followed by a record id
 * sized by wideIds, and then sets the inherited flag.
 */
package unnamed;

public final class PairArrayWriter extends AbstractShortHolder {
    public PairArrayWriter(int[] recordIds, int[] positions) {
        super();
        this.value = 200;
        // positions must be at least as long as recordIds, or positions[i] throws.
        for (int i = 0; i < recordIds.length; i++) {
            this.buffer.putShort((short) positions[i]);
            if (GameLauncher.settings.wideIds) {
                this.buffer.putInt(recordIds[i]);
            } else {
                this.buffer.putShort((short) recordIds[i]);
            }
        }
        this.flag = true;
    }
}
