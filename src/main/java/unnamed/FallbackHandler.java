package unnamed;

/**
 * Takes the result of a request that could not be sent.
 */
public final class FallbackHandler {
    public boolean result;

    public void handle(boolean result) {
        this.result = result;
    }
}
