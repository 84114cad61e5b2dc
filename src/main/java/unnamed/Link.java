package unnamed;

/**
 * One effect that a skill plays. Bits 8-9 of flags pick who plays it (0 the caster, 1 the target,
 * 2 the caster at the chosen cell, 3 nobody), bits 10-11 where it comes from, and bits 13 and 14
 * skip it on one side; firstEffect, when set, is cancelled on the player before the effect starts.
 */
public final class Link {
    public int flags;
    public EffectType firstEffect;
    public EffectType secondEffect;

    public Link(EffectType effect) {
        this.secondEffect = effect;
    }

    /** An effect played by who (0 the caster, 1 the target, 2 the caster at the chosen cell). */
    public Link(EffectType effect, int who) {
        this.secondEffect = effect;
        this.flags = who << 8;
    }
}
