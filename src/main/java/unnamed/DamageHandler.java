package unnamed;

/**
 * Shows an action the server reports: a hit lands on the target when the attack motion ends; a
 * unit sitting down or standing up is the source of a sit or stand action, which shows no number.
 */
public final class DamageHandler {
    /** The action kinds that are no hit: an item picked up, sitting down, standing up. */
    static final int PICK_UP = 1, SIT = 2, STAND = 3;

    private DamageHandler() {
    }

    /**
     * Posts the target's hit after sourceDelay, the attacker's motion time; the target's hit motion
     * lasts targetDelay (ActorView.isTimeToAct ends it). secondDamage, when
     * positive, follows as a second hit. A sit or stand action marks its source as sitting or not.
     */
    public static void showDamage(int sourceId, int targetId, int sourceDelay, int targetDelay, int damage, int kind, int secondDamage) {
        Dispatcher dispatcher = GameLauncher.dispatcher;
        ActorView source = GameLauncher.selection.getActorView(sourceId);
        if (kind == SIT || kind == STAND) {
            if (source != null && source.unit instanceof ClientSession) {
                ((ClientSession) source.unit).flag = kind == SIT;
            }
            return;
        }
        ActorView target = GameLauncher.selection.getActorView(targetId);
        if (target == null || kind == PICK_UP) {
            return;
        }
        long delay = Math.max(sourceDelay, 0);
        HitEffectTask hit = new HitEffectTask(kind, damage, target, System.currentTimeMillis() + delay, secondDamage,
                source, 0, target.unit, target.actor);
        dispatcher.post(() -> {
            target.delay = targetDelay;
            hit.run();
        }, delay);
    }
}
