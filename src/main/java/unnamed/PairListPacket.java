/*
 * Builds an outgoing packet of key and value pairs, choosing its header by the login session
 * version code.
 */
package unnamed;

public final class PairListPacket extends AbstractShortHolder {
    public PairListPacket(int first, int second, int[] values, int[] keys) {
        // Version codes from 20100105 on use value 2049 and write both ints; older ones use 308
        // with only first.
        if (GameLauncher.loginSession.versionCode >= 20100105) {
            super.value = 2049;
            super.buffer.putInt(first);
            super.buffer.putInt(second);
        }
        else {
            super.value = 308;
            super.buffer.putInt(first);
        }
        // each entry is written as key followed by value
        for (int i = 0; i < values.length; i++) {
            super.buffer.putShort((short)keys[i]);
            super.buffer.putShort((short)values[i]);
        }
        super.flag = true;
    }
}
