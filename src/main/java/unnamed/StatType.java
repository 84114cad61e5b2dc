package unnamed;

/**
 * The status values that the status packets carry, by their code on the wire. The first 61 are
 * numbered as they stand, so their ordinal is their code; the mercenary ones follow.
 */
public enum StatType {
    SPEED, BASEEXP, JOBEXP, KARMA, MANNER, HP, MAXHP, SP, MAXSP, STATUSPOINT,
    HAIRCOLOR, BASELEVEL, SKILLPOINT, STR, AGI, VIT, INT, DEX, LUK, CLASS,
    ZENY, SEX, NEXTBASEEXP, NEXTJOBEXP, WEIGHT, MAXWEIGHT, POISON, STONE, CURSE, FREEZING,
    SILENCE, CONFUSION, USTR, UAGI, UVIT, UINT, UDEX, ULUK, ATTACKMT, ATTACKEDMT,
    NV_BASIC, ATK1, ATK2, MATK1, MATK2, DEF1, DEF2, MDEF1, MDEF2, HIT,
    FLEE1, FLEE2, CRITICAL, ASPD, ASPD2, JOBLEVEL, UPPER, PARTNER, CART, FAME,
    UNBREAKABLE,
    MERCFLEE(165), MERCKILLS(189), MERCFAITH(190);

    /** The code on the wire. */
    public final int code;

    StatType() {
        code = ordinal();
    }

    StatType(int code) {
        this.code = code;
    }
}
