package unnamed;

/**
 * The status values that the status packets carry. A value's code on the wire is its ordinal,
 * numbered by the app (the server stand-in uses the same): StatusPacketHandler's switch fixes which
 * ordinal does what, and the constants that no code names only hold their place.
 */
public enum StatType {
    STAT0, STAT1, STAT2, KARMA, MANNER, HP, MAXHP, SP, MAXSP, STATUSPOINT,
    STAT10, STAT11, STAT12, STR, AGI, VIT, INT, DEX, LUK, STAT19,
    STAT20, STAT21, STAT22, STAT23, STAT24, STAT25, STAT26, STAT27, STAT28, STAT29,
    STAT30, STAT31, USTR, UAGI, UVIT, UINT, UDEX, ULUK, STAT38, STAT39,
    STAT40, ATK1, ATK2, MATK1, MATK2, DEF1, DEF2, MDEF1, MDEF2, HIT,
    FLEE1, FLEE2, CRITICAL, ASPD, STAT54, STAT55, STAT56, STAT57, STAT58, STAT59,
    STAT60, MERCFLEE, MERCKILLS, MERCFAITH, ATTACKRANGE;

    /** The code on the wire. */
    public final int code = ordinal();
}
