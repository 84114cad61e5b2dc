/*
 * Stores a countdown's start and end times in wall-clock milliseconds, handing fixed values and
 * colors to CounterSprite.
 */
package unnamed;

public final class CountdownRing extends CounterSprite {

    public long startTime;
    public long endTime;

    public CountdownRing(final UnitInteractionHandler animationHandler, int seconds) {
        super(animationHandler, 0,100,  ActorView.OFFSET_A, ActorView.OFFSET_B, 0xff000000, 0xff00ff00, 0xff000000);
        startTime = System.currentTimeMillis();
        // The 1000L keeps the product long; 5 seconds gives the current time plus 5000 ms.
        endTime= seconds * 1000L + System.currentTimeMillis();
    }

}
