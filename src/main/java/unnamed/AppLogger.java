package unnamed;

/** Names the source of a log line. */
public final class AppLogger {

    private AppLogger() {
    }

    /** The name of the thread that logs. */
    public static String currentName() {
        return Thread.currentThread().getName();
    }
}
