package unnamed;

/**
 * The /memo chat command: asks the map server to remember the player's spot as a warp point
 * (packet 0x1607, a number of the app's own, no fields). type picks the memo slot form; 0 is the only one sent.
 */
public final class MemoPacket extends AbstractShortHolder {
    public MemoPacket(int type) {
        value = 0x1607;
    }
}
