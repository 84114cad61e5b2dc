package unnamed;

/** Times the server clock sync is measured from. */
public final class Clock {

    /** When the sync request went out, in wall-clock milliseconds. */
    public static long startMillis;

    private Clock() {
    }
}
