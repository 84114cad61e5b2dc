package unnamed;

/**
 * The body states a unit can be in, by the code the server sends for them (codes of the app's
 * own, in declaration order; the server stand-in uses the same). A body state lasts
 * until the server ends it, so it has no timer of its own: startDelay and duration are 0.
 */
public enum StatusEffect {
    NORMAL(0), STONE(1), FREEZE(2), STUN(3), SLEEP(4), STONE_WAIT(5), BURNING(6), IMPRISON(7);

    public final int effectCode;
    public final long startDelay = 0;
    public final long duration = 0;

    StatusEffect(int effectCode) {
        this.effectCode = effectCode;
    }
}
