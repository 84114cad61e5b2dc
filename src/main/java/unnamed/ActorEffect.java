package unnamed;

/**
 * An emotion shown on an actor (packet 192): the actor, the emotion's id, and how long it shows.
 * ActorTask takes it off the actor once that time is up.
 */
public final class ActorEffect {
    /** How long an emotion shows, in milliseconds. */
    public static final long SHOW_TIME = 3000L;

    public final ActorView actor;
    public final int id;
    public final long duration = SHOW_TIME;
    /** When the emotion started showing, in ms. */
    public final long startDelay = System.currentTimeMillis();

    public ActorEffect(ActorView actor, int id) {
        this.actor = actor;
        this.id = id;
    }
}
