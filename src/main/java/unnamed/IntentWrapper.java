package unnamed;

/**
 * The content that a ClipDataPayload builds, ready to hand on.
 */
public class IntentWrapper {
    public final ClipDataSource source;

    public IntentWrapper(ClipDataSource source) {
        this.source = source;
    }
}
