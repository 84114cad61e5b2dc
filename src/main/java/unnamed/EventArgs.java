package unnamed;

/**
 * One queued hit of a skill that strikes several times: shows its share of the damage on the
 * target through a HitEffectTask. The first hit also carries the whole damage as the combo.
 */
public final class EventArgs implements Runnable {
    public final int hits;
    public final ActorView target;
    public final int kind;
    public final int damage;
    public final boolean first;
    public final ActorView caster;
    public final ActorSprite casterSprite;

    /**
     * hitCount, attackerX, skillId, skill, isAttack and resultMode are taken as the skill packet
     * gives them; a hit needs none of them.
     */
    public EventArgs(int hitCount, int hits, ActorView target, int kind, int damage, int attackerX,
            int skillId, SkillInfo skill, boolean isAttack, boolean first, ActorView caster,
            int resultMode, ActorSprite casterSprite) {
        this.hits = hits;
        this.target = target;
        this.kind = kind;
        this.damage = damage;
        this.first = first;
        this.caster = caster;
        this.casterSprite = casterSprite;
    }

    @Override
    public final void run() {
        if (target == null) {
            return;
        }
        int count = Math.max(hits, 1);
        int combo = first && count > 1 ? damage : 0;
        new HitEffectTask(kind, damage / count, target, System.currentTimeMillis(), 0, caster, combo,
                target.unit, casterSprite).run();
    }
}
