package unnamed;

/** Units that come into view walking: the unit is added or updated, then set on its way. */
public final class PacketReader5 {
    private PacketReader5() {
    }

    /**
     * Adds or updates the unit, then walks it from the move's start cell to its target cell,
     * timed from moveStart (server time). When no path is found it is placed on the target.
     */
    public static void read(RenderState2 state, int moveStart, ResourcePacket move) {
        PacketDecoder5.dispatch(state);
        ActorSprite actor = GameLauncher.objects.getActorSprite(state.id);
        if (actor == null) {
            return;
        }
        // The move data holds start x, start y, target x and target y, 10 bits each.
        int fromX = move.readWordE();
        int fromY = move.readWordF();
        int toX = move.readWordD();
        int toY = move.readWordA();
        GroundAttributeTable attributes = GameLauncher.selection.rswMap.attributes;
        if (!actor.tryMove(attributes, fromX, fromY, toX, toY, GameLauncher.dispatcher.timeFor(moveStart))) {
            actor.moveTo(toX, toY, 0, 0);
        }
    }

    /** A walking unit's record: its id and class, starting on the move's start cell. */
    public static void bind(RecordData record, int moveStart, ResourcePacket move) {
        read(RecordSink.toState(record.id, record.flags, move.readPoint()), moveStart, move);
    }
}
