package unnamed;

/**
 * Outgoing packet (opcode 2120) carrying parallel entries.
 * <pre>
 *  short count
 *  int extra value, only when the server type is not iRO_Renewal
 *  then (int id, int level, short value) * count
 * </pre>
 */
public final class IntArrayPacket extends AbstractShortHolder {
    /**
     * @param ids                first int of each entry
     * @param levels             second int of each entry
     * @param values             written as a short for each entry
     * @param levels_auraToSend  extra int sent when the server type is not iRO_Renewal
     */
    public IntArrayPacket(int[] ids, int[] levels, int[] values, int levels_auraToSend) {
        value = 2120;
        buffer.putShort((short) ids.length);

        if (GameLauncher.settings.serverType != ServerType.iRO_Renewal) {
            buffer.putInt(levels_auraToSend);
        }
        for (int i = 0; i < ids.length; i++) {
            buffer.putInt(ids[i]);
            buffer.putInt(levels[i]);
            buffer.putShort((short) values[i]);
        }
        flag = true;
    }
}
