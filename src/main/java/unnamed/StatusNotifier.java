package unnamed;

/**
 * Holds the last status code that was posted.
 */
public final class StatusNotifier {
    public int status;

    public void post(int status) {
        this.status = status;
    }
}
