package unnamed;

/**
 * What runs when the chat panel is missing: it records that it was.
 */
public final class ChatFallback {
    public boolean missing;

    public void onMissing() {
        missing = true;
    }
}
