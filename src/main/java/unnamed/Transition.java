package unnamed;

/**
 * An animation that a drawable plays when it changes between two states.
 */
public abstract class Transition {
    public abstract void start();

    public abstract void stop();

    /** Whether the animation can also be played backwards; false unless a subclass says so. */
    public boolean isLooping() {
        return false;
    }

    /** Plays the animation backwards; does nothing unless a subclass can. */
    public void reverse() {
    }
}
