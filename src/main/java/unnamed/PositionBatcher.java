package unnamed;

/** A batch of positions the map server sends in one packet. */
public final class PositionBatcher {
    private PositionBatcher() {
    }

    /** No screen of the client shows these positions, so the batch is not applied. */
    public static void submit(PositionData[] positions) {
    }
}
