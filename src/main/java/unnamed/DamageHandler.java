package unnamed;

/** Shows an attack the server reports: the hit lands on the target when the attack motion ends. */
public final class DamageHandler {

    private DamageHandler() {
    }

    /**
     * Posts the target's hit after sourceDelay, the attacker's motion time. secondDamage, when
     * positive, follows as a second hit.
     */
    public static void showDamage(int sourceId, int targetId, int sourceDelay, int targetDelay, int damage, int kind, int secondDamage) {
        Dispatcher dispatcher = GameLauncher.dispatcher;
        ActorView target = GameLauncher.selection.getActorView(targetId);
        if (target == null) {
            return;
        }
        ActorView source = GameLauncher.selection.getActorView(sourceId);
        long delay = Math.max(sourceDelay, 0);
        HitEffectTask hit = new HitEffectTask(kind, damage, target, System.currentTimeMillis() + delay, secondDamage,
                source, 0, target.unit, target.actor);
        dispatcher.post(hit, delay);
    }
}
