package unnamed;

/** Base of the handlers of a unit's stat packet: the values read from it, in wire order. */
public abstract class BasePacket extends OpcodePacket {
    public int id;
    public short level, rank, strength, agility, intellect, vitality, luck, speedRaw, slot;
    public int exp, gold, mana, maxMana, armor;
    public short tier;
    public int damage, range;
    public short cooldown;
    /** The unit's name, 24 bytes on the wire. */
    public byte[] nameBytes = new byte[24];
}
