package unnamed;

/** A cast in progress: when it started and how long it takes (ms), its action and its target. */
public class CastTimer {
    public long startDelay;
    public long duration;
    /** The action the caster plays while casting. */
    public int kind;
    /** The unit the cast aims at, 0 for none. */
    public int kindId;
}
