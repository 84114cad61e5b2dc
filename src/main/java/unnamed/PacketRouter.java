package unnamed;

/** Timed status effects starting or ending on a unit. */
public final class PacketRouter {
    private PacketRouter() {
    }

    /**
     * type is the effect, actorId the unit, state 1 on and 0 off, remaining and total its time in
     * ms, values its parameters (null when the packet has none). UnitStateHandler applies them, as
     * for its own packet.
     */
    public static void route(short type, int actorId, byte state, int remaining, int total, int[] values) {
        UnitStateHandler.apply(type, actorId, state, remaining, total, values);
    }
}
