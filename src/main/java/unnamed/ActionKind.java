package unnamed;

/**
 * Kinds of units on the map. The ordinals are relied on: the loadout and movement code switch on
 * them (1 and 5 have bodies like players, 6 is a dropped item, 7 a skill on the ground). The files
 * name no kind at ordinals 0 and 9; UNKNOWN and OTHER stand there.
 */
public enum ActionKind {
    UNKNOWN, PC, NPC, MOB, HOM, MER, ITEM, SKILL, PET, OTHER, ELEM;

    /** Attack pace of the kind, 0 for the default. */
    public float rate;
    /** Walk speed multiplier of the kind, 0 for the default. */
    public int speedBonus;
}
