package unnamed;

/**
 * Posted when an effect is put on an actor: once the effect's time is up it takes the effect off
 * the actor, unless another effect has replaced it since.
 */
public final class ActorTask implements Runnable {
    public final ActorView actor;
    public final ActorEffect effect;

    public ActorTask(ActorView actor, ActorEffect effect) {
        this.actor = actor;
        this.effect = effect;
    }

    @Override
    public void run() {
        if (actor.actor.effect == effect) {
            actor.actor.effect = null;
        }
    }
}
