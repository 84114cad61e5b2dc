package unnamed;

/**
 * What runs when a log line could not be built: it counts how often.
 */
public final class LogFallback {
    public int count;

    public void handle() {
        count++;
    }
}
