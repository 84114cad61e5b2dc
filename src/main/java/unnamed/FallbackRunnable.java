package unnamed;

/**
 * A task that does nothing, run where no other is at hand.
 */
public class FallbackRunnable implements Runnable {
    @Override
    public void run() {
    }
}
