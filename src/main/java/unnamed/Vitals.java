package unnamed;

/** A mercenary's hit and spell points with their maxima, and its faith. */
public final class Vitals {
    public int hp, maxHp, sp, maxSp;
    public short mercFaith;
}
