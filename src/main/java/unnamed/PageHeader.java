package unnamed;

/**
 * A companion of the player (homunculus or mercenary): the values that its status packets set,
 * its CharacterStats record, its skill registry, and the command last given to it (mode, target
 * point or owner unit).
 */
public final class PageHeader {
    public final ClientSession session;
    public CharacterStats stats;
    /** The companion's skills, by id. */
    public ItemRegistry registry = new ItemRegistry();

    public int level, rank;
    public int strength, agility, vitality, intellect, wisdom, luck, charm, spirit;
    public int ticks, cycle, xp;
    public int hp, maxHp, sp, maxSp;
    public int atk, def, matk, aspd, speed, scale, direction;
    public int armor, damage, range, cooldown;
    public int exp, jobExp;
    /** What the homunculus status screen shows beside the values above. */
    public int jobLevel, dex, intimacy, intimacyMax;

    /** Command given to the companion: its mode, the target point or unit, and its value. */
    public int mode, state, x, y, owner, volume;

    public PageHeader(ClientSession session) {
        this.session = session;
    }
}
