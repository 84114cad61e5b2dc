package unnamed;

/**
 * Asks the server to use a skill on a unit (packet 0x1601, a number of the app's own: the level and the skill id as shorts,
 * then the target's id), as the homunculus or mercenary script does once its target is in range.
 */
public final class GetItemMessage extends AbstractShortHolder {
    public GetItemMessage(int skillId, int level, int targetId) {
        value = 0x1601;
        buffer.putShort((short) level);
        buffer.putShort((short) skillId);
        buffer.putInt(targetId);
    }
}
